package cn.telrovan.mobile.feature.web

/**
 * Abstraction over the navigation events the Web screen needs.
 */
interface WebNav {
    /**
     * actionText and action default to null, so a plain message needs neither.
     */
    fun showSnackBar(message: String, actionText: String? = null, action: (() -> Unit)? = null)
    fun onExit()
    fun onSessionExpired()
    /** Open the account switcher. */
    fun openAccounts()
}
