/*
 * Keeps the account list, the active account name, and each account's last URL and last-used time
 * in plain preferences, while session and basic credentials go to a separate encrypted preferences
 * file. Every method that changes the list reads it whole through list(), edits it in memory and
 * rewrites the full JSON array, then forwards the change to SystemAccountMirror. The active name
 * is stored apart from the list, and list() derives each isActive flag from it. Secret reads and
 * writes go through secureGet and secureEdit, which log exceptions and return null or skip the
 * write.
 */
package cn.telrovan.mobile.core.accounts

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import cn.telrovan.mobile.core.common.AppLog

import org.json.JSONArray

/**
 * 账号持久化：
 * - 多账号列表 + 活跃账号 + lastUrl + lastUsed：普通 SharedPreferences
 * - session / basic 凭据：EncryptedSharedPreferences（Android Keystore）
 * 账号增删改时同步到 SystemAccountMirror。
 */
class AccountStore(context: Context) {

    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS_ACCOUNTS, Context.MODE_PRIVATE)

    /** 加密存储；若设备加密存储不可用则回退为普通存储并记录。 */
    private val secure: SharedPreferences = try {
        // The master key is created or loaded in the Android Keystore, and any exception from key
        // or file setup lands in the catch below.
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            appContext,
            PREFS_SECRETS,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (e: Exception) {
        AppLog.w("加密存储不可用，降级为普通存储: ${e.message}")
        // The fallback file has a different name, so values stored in the encrypted file are not
        // read from it.
        appContext.getSharedPreferences(PREFS_SECRETS_FALLBACK, Context.MODE_PRIVATE)
    }

    private val mirror = SystemAccountMirror(appContext)

    @Synchronized
    fun list(): List<OdooAccount> {
        // With no stored JSON the list is empty, and malformed JSON is caught below and also gives
        // an empty list.
        val json = prefs.getString(KEY_ACCOUNTS, null) ?: return emptyList()
        val activeName = prefs.getString(KEY_ACTIVE, null)
        return try {
            // Items that are not JSON objects are skipped, and isActive is recomputed from the
            // stored active name rather than read from the JSON.
            val arr = JSONArray(json)
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it)?.let(OdooAccount::fromJson) }
                .map { it.copy(isActive = it.accountName == activeName) }
                .sortedByDescending {
                    // The active account sorts first and the rest follow newest last-used first,
                    // so times 500 and 900 order as 900, 500, and never-used accounts (0) come
                    // last.
                    if (it.isActive) Long.MAX_VALUE
                    else prefs.getLong("lastUsed:${it.accountName}", 0L)
                }
        } catch (e: Exception) {
            AppLog.e("账号列表解析失败", e)
            emptyList()
        }
    }

    @Synchronized
    fun activeAccount(): OdooAccount? {
        val name = prefs.getString(KEY_ACTIVE, null) ?: return null
        return get(name)
    }

    @Synchronized
    fun get(accountName: String): OdooAccount? = list().firstOrNull { it.accountName == accountName }

    /** 读取账号的 session 与 basic 凭据 */
    fun secretsOf(accountName: String) = AccountSecrets(
        sessionId = sessionIdOf(accountName),
        basicCredentials = secureGet(secretKey(accountName, SECRET_BASIC)),
    )

    /**
     * Returns null when no session is stored or the encrypted read throws.
     */
    fun sessionIdOf(accountName: String): String? =
        secureGet(secretKey(accountName, SECRET_SESSION))

    @Synchronized
    fun upsert(account: OdooAccount, sessionId: String, basicCredentials: String?) {
        val current = list().toMutableList()
        // An account with the same accountName is replaced in place and a new one is appended, so
        // names act as unique keys.
        val idx = current.indexOfFirst { it.accountName == account.accountName }
        if (idx >= 0) current[idx] = account else current.add(account)

        val arr = JSONArray()
        current.forEach { arr.put(it.toJson()) }
        // Saving an account also makes it active and stamps its last-used time.
        prefs.edit()
            .putString(KEY_ACCOUNTS, arr.toString())
            .putString(KEY_ACTIVE, account.accountName)
            .putLong("lastUsed:${account.accountName}", System.currentTimeMillis())
            .apply()

        secureEdit {
            putString(secretKey(account.accountName, SECRET_SESSION), sessionId)
            // A null basicCredentials removes any basic value stored earlier.
            if (basicCredentials != null) putString(secretKey(account.accountName, SECRET_BASIC), basicCredentials)
            else remove(secretKey(account.accountName, SECRET_BASIC))
        }

        mirror.upsert(account)
    }

    @Synchronized
    fun setActive(accountName: String) {
        // Only the active pointer changes here, and the last-used time stays as it was.
        prefs.edit().putString(KEY_ACTIVE, accountName).apply()

        // 切换账号时把该账号的 session 注入 Cookie
        val sessionId = sessionIdOf(accountName)
        Cookies.INSTANCE.clear()
        // For a name not in the list, get returns null and inject receives a null origin.
        Cookies.INSTANCE.inject(get(accountName)?.origin, sessionId)
    }

    @Synchronized
    fun delete(accountName: String) {
        val remaining = list().filterNot { it.accountName == accountName }
        val arr = JSONArray()
        remaining.forEach { arr.put(it.toJson()) }
        val editor = prefs.edit().putString(KEY_ACCOUNTS, arr.toString())
        // The active pointer is dropped only when it names the deleted account.
        if (prefs.getString(KEY_ACTIVE, null) == accountName) editor.remove(KEY_ACTIVE)
        editor.apply()

        secureEdit {
            remove(secretKey(accountName, SECRET_SESSION))
            remove(secretKey(accountName, SECRET_BASIC))
        }

        mirror.delete(accountName)

        Cookies.INSTANCE.clear()
        // The first remaining account becomes active, so deleting active A from [A, B, C]
        // activates B, while deleting a non-active account re-activates the current one, which
        // list() put first.
        remaining.firstOrNull()?.let { setActive(it.accountName) }
    }

    @Synchronized
    fun updateProfile(accountName: String, displayName: String?, avatarUrl: String?) {
        val current = list().toMutableList()
        val idx = current.indexOfFirst { it.accountName == accountName }
        // Unknown names are ignored.
        if (idx < 0) return
        // Null or blank display names and null avatar URLs keep the stored values, so neither can
        // be cleared here.
        val updated = current[idx].copy(
            displayName = displayName?.takeIf(String::isNotBlank) ?: current[idx].displayName,
            avatarUrl = avatarUrl ?: current[idx].avatarUrl,
        )
        current[idx] = updated

        val arr = JSONArray()
        current.forEach { arr.put(it.toJson()) }
        // The active account and last-used times stay unchanged.
        prefs.edit().putString(KEY_ACCOUNTS, arr.toString()).apply()
        mirror.upsert(updated)
    }

    // 各账号上次浏览的 URL
    fun lastUrlOf(accountName: String): String? = prefs.getString("lastUrl:$accountName", null)

    /**
     * Null when no account is active or the active one has no saved URL.
     */
    val lastUrl: String? get() = prefs.getString(KEY_ACTIVE, null)?.let { lastUrlOf(it) }

    fun setLastUrl(url: String) {
        // Does nothing when no account is active.
        val name = prefs.getString(KEY_ACTIVE, null) ?: return
        prefs.edit().putString("lastUrl:$name", url).apply()
    }

    fun setLastUrl(accountName: String, url: String) =
        prefs.edit().putString("lastUrl:$accountName", url).apply()

    fun saveSessionId(accountName: String, sessionId: String) {
        // Blank ids are ignored so a stored session is not replaced by an empty one.
        if (sessionId.isBlank()) return
        secureEdit { putString(secretKey(accountName, SECRET_SESSION), sessionId) }
    }

    /**
     * Keys take the form session:<accountName> or basic:<accountName>, one pair per account.
     */
    private fun secretKey(accountName: String, kind: String) = "$kind:$accountName"

    private fun secureEdit(block: SharedPreferences.Editor.() -> Unit) {
        try {
            // Exceptions thrown while building or applying the edit are logged and the edit is
            // dropped.
            secure.edit().apply(block).apply()
        } catch (e: Exception) {
            AppLog.e("写入加密存储失败", e)
        }
    }

    private fun secureGet(key: String): String? = try {
        secure.getString(key, null)
    } catch (e: Exception) {
        AppLog.w("读取加密存储失败: ${e.message}")
        null
    }

    companion object {
        private const val PREFS_ACCOUNTS = "telrovan_accounts"
        private const val PREFS_SECRETS = "telrovan_secrets"
        private const val PREFS_SECRETS_FALLBACK = "telrovan_secrets_fallback"
        private const val KEY_ACCOUNTS = "accounts_json"
        private const val KEY_ACTIVE = "active_account"
        private const val SECRET_SESSION = "session"
        private const val SECRET_BASIC = "basic"
    }
}
