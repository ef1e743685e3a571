package cn.telrovan.mobile.core.design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import unnamed.ComposerImpl

// Kotlin faces of the Java design code (TelroVanThemeKt, ComponentsKt, AppStringsKt), for Kotlin callers.

/** 品牌主色。 */
val BrandPrimary: Color get() = Color(TelroVanThemeKt.getBrandPrimary().toULong())

/** 当前界面文案；由 MainActivity 按所选语言提供。 */
@Suppress("UNCHECKED_CAST")
val LocalAppStrings: ProvidableCompositionLocal<AppStrings> =
    AppStringsKt.getLocalAppStrings().real as ProvidableCompositionLocal<AppStrings>

/** 应用主题，深色跟随系统。 */
@Composable
fun TelroVanTheme(content: @Composable () -> Unit) {
    val body = remember(content) { ContentCall(content) }
    TelroVanThemeKt.TelroVanTheme(false, body, ComposerImpl.wrap(currentComposer), 0, 1)
}

/** 品牌标识；给出 onClick 时可点击。 */
@Composable
fun AppMark(size: Int, onClick: (() -> Unit)? = null) {
    val click = remember(onClick) { onClick?.let { ClickCall(it) } }
    ComponentsKt.AppMark(null, size, click, ComposerImpl.wrap(currentComposer), 0, if (onClick == null) 5 else 1)
}

/** 版权声明；未给颜色时用主题的 onSurfaceVariant。 */
@Composable
fun CopyrightText(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    ComponentsKt.CopyrightText_FNF3uiM(
        unnamed.Modifier(modifier), null, color.value.toLong(), ComposerImpl.wrap(currentComposer), 0,
        if (color.isUnspecified) 6 else 2,
    )
}

/** A Kotlin composable lambda as the Java's Function2: run in the real composer. */
private class ContentCall(private val content: @Composable () -> Unit) : unnamed.Function2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit)(ComposerImpl.real(composer), changed as Int)
        return Unit
    }
}

/** A Kotlin click callback as the Java's Function0. */
private class ClickCall(private val onClick: () -> Unit) : unnamed.Function0 {
    override fun invoke(): Any? {
        onClick()
        return Unit
    }
}
