/*
 * Wraps each Kotlin callback in the listener type the Java AccountsScreenKt.AccountsScreen
 * expects, then calls it with the current composer wrapped. Each wrapper is remembered with its
 * callback as the key, so recomposing with the same lambda passes the same object on.
 */
package cn.telrovan.mobile.feature.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import cn.telrovan.mobile.core.accounts.AccountStore
import unnamed.ComposerImpl
import unnamed.ju0
import unnamed.lu0

/** The accounts screen as MainActivity calls it; hands on to AccountsScreenKt.AccountsScreen (Java). */
@Composable
fun AccountsScreen(
    store: AccountStore,
    onOpen: (String) -> Unit,
    onAdd: () -> Unit,
    onSettings: () -> Unit,
    onExit: () -> Unit,
) {
    // The Java side hands over the chosen account name untyped, so it is cast to String before it
    // reaches onOpen.
    val select = remember(onOpen) { object : lu0 { override fun invoke(name: Any?): Any? = onOpen(name as String) } }
    val add = remember(onAdd) { action(onAdd) }
    val settings = remember(onSettings) { action(onSettings) }
    val exit = remember(onExit) { action(onExit) }
    AccountsScreenKt.AccountsScreen(store, select, add, settings, exit, ComposerImpl.wrap(currentComposer), 0)
}

private fun action(block: () -> Unit): ju0 = object : ju0 { override fun invoke(): Any? = block() }
