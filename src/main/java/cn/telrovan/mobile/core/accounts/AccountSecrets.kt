package cn.telrovan.mobile.core.accounts

/** 账号的凭据 */
data class AccountSecrets(val sessionId: String?, val basicCredentials: String?)
