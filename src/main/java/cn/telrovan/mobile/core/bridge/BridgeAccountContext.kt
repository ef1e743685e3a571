/*
 * Bundles an account with its secrets and API client so they travel together.
 */
package cn.telrovan.mobile.core.bridge

import cn.telrovan.mobile.core.accounts.AccountSecrets
import cn.telrovan.mobile.core.accounts.OdooAccount
import cn.telrovan.mobile.core.network.OdooApi

data class BridgeAccountContext(
    val account: OdooAccount,
    val secrets: AccountSecrets,
    val api: OdooApi
)
