/*
 * Represents one Odoo server account as an immutable value and turns it into an org.json object
 * and back. toJson and fromJson use the same eleven keys, so an account written by one can be read
 * by the other. A blank avatarUrl or serverVersion comes back as null.
 */
package cn.telrovan.mobile.core.accounts

import org.json.JSONObject

data class OdooAccount(
    val accountName: String,
    val host: String,
    val origin: String,
    val database: String,
    val uid: Int,
    val login: String,
    val displayName: String,
    val avatarUrl: String?,
    val isActive: Boolean,
    val serverVersion: String?,
    val hasBasicAuth: Boolean
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("accountName", accountName)
        put("host", host)
        put("origin", origin)
        put("database", database)
        put("uid", uid)
        put("login", login)
        put("displayName", displayName)
        // JSONObject.NULL keeps the key present, whereas putting a plain null would remove it;
        // fromJson's isNull check reads it back as null.
        put("avatarUrl", avatarUrl ?: JSONObject.NULL)
        put("isActive", isActive)
        put("serverVersion", serverVersion ?: JSONObject.NULL)
        put("hasBasicAuth", hasBasicAuth)
    }

    companion object {
        /**
         * Missing keys never throw: they read as "", 0 or false. A blank, null or missing avatarUrl
         * or serverVersion becomes null.
         */
        fun fromJson(json: JSONObject): OdooAccount = OdooAccount(
            accountName = json.optString("accountName"),
            host = json.optString("host"),
            origin = json.optString("origin"),
            database = json.optString("database"),
            uid = json.optInt("uid"),
            login = json.optString("login"),
            displayName = json.optString("displayName"),
            avatarUrl = json.optString("avatarUrl").takeIf { it.isNotBlank() && !json.isNull("avatarUrl") },
            isActive = json.optBoolean("isActive"),
            serverVersion = json.optString("serverVersion").takeIf { it.isNotBlank() && !json.isNull("serverVersion") },
            hasBasicAuth = json.optBoolean("hasBasicAuth")
        )
    }
}
