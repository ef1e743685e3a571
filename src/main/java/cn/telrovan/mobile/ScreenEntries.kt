package cn.telrovan.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import unnamed.Action
import unnamed.ComposerImpl
import unnamed.lu0

/** The settings screen as MainActivity calls it; hands on to SettingsScreenKt.SettingsScreen (Java). */
@Composable
fun SettingsScreen(lang: String, onChangeLang: (String) -> Unit, onAbout: () -> Unit, onBack: () -> Unit) {
    val change = remember(onChangeLang) { object : lu0 { override fun invoke(code: Any?): Any? = onChangeLang(code as String) } }
    val about = remember(onAbout) { action(onAbout) }
    val back = remember(onBack) { action(onBack) }
    SettingsScreenKt.SettingsScreen(lang, change, about, back, ComposerImpl.wrap(currentComposer), 0)
}

/** The about screen as MainActivity calls it; hands on to AboutScreenKt.AboutScreen (Java). */
@Composable
fun AboutScreen(onBack: () -> Unit) {
    val back = remember(onBack) { action(onBack) }
    AboutScreenKt.AboutScreen(back, ComposerImpl.wrap(currentComposer), 0)
}

private fun action(block: () -> Unit): Action = object : Action { override fun invoke(): Any? = block() }
