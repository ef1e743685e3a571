// Stand-in helpers: Kotlin entries to real Compose members that the Java stand-ins cannot call (value-class parameters, Kotlin defaults).
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlin.Unit

private fun color(value: Long) = Color(value.toULong())

private fun Color.packed() = value.toLong()

/** A packed TextUnit (type in bits 32-39: 1 sp, 2 em) back as a TextUnit. */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    // Any type other than 1 or 2 gives TextUnit.Unspecified, whatever the low 32 bits hold.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** material3 Text(String, ...); `defaults` bits are the real parameter indices, a set bit takes the real default. */
@Composable
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, defaults: Int,
) {
    // Bits 3, 5, 7, 9, 10 and 16 are never read, so those Text parameters always take material3's
    // defaults whatever the caller passed.
    fun given(index: Int) = defaults and (1 shl index) == 0
    // A given but null modifier falls back to Modifier, and a given but null style to
    // LocalTextStyle.current, where material3's Text takes neither as null.
    Text(
        text,
        modifier = if (given(1)) modifier ?: Modifier else Modifier,
        color = if (given(2)) color(color) else Color.Unspecified,
        fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (given(6)) fontWeight else null,
        letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
        lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
        overflow = if (given(12)) overflow(overflow) else TextOverflow.Clip,
        softWrap = if (given(13)) softWrap else true,
        maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
        minLines = if (given(15)) minLines else 1,
        style = if (given(17) && style != null) style else LocalTextStyle.current,
    )
}

/**
 * Codes follow TextOverflow's own values, 1 Clip through 5 MiddleEllipsis; any code outside 2 to 5
 * becomes Clip.
 */
private fun overflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** material3 Text(AnnotatedString, modifier, color, style). */
@Composable
fun annotatedText(text: AnnotatedString, modifier: Modifier, color: Long, style: TextStyle) {
    Text(text, modifier, color = color(color), style = style)
}

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/**
 * role is never passed, so it keeps the real default of null.
 */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = onClickLabel) { onClick() }

fun spanStyle(color: Long, colorGiven: Boolean): SpanStyle = SpanStyle(color = if (colorGiven) color(color) else Color.Unspecified)

fun typography(): Typography = Typography()

fun white(): Long = Color.White.packed()

/** The 48 roles of a ColorScheme, in the order the app's compiled code passes them. */
fun schemeColors(s: ColorScheme): LongArray = listOf(
    s.primary, s.onPrimary, s.primaryContainer, s.onPrimaryContainer, s.inversePrimary, s.secondary, s.onSecondary,
    s.secondaryContainer, s.onSecondaryContainer, s.tertiary, s.onTertiary, s.tertiaryContainer, s.onTertiaryContainer,
    s.background, s.onBackground, s.surface, s.onSurface, s.surfaceVariant, s.onSurfaceVariant, s.surfaceTint,
    s.inverseSurface, s.inverseOnSurface, s.error, s.onError, s.errorContainer, s.onErrorContainer, s.outline,
    s.outlineVariant, s.scrim, s.surfaceBright, s.surfaceContainer, s.surfaceContainerHigh, s.surfaceContainerHighest,
    s.surfaceContainerLow, s.surfaceContainerLowest, s.surfaceDim, s.primaryFixed, s.primaryFixedDim, s.onPrimaryFixed,
    s.onPrimaryFixedVariant, s.secondaryFixed, s.secondaryFixedDim, s.onSecondaryFixed, s.onSecondaryFixedVariant,
    s.tertiaryFixed, s.tertiaryFixedDim, s.onTertiaryFixed, s.onTertiaryFixedVariant,
).map { it.packed() }.toLongArray()

/** A ColorScheme from its 48 roles, in the order of schemeColors (by name: the real constructor orders surfaceDim before the containers). */
fun colorScheme(c: LongArray): ColorScheme {
    fun k(i: Int) = color(c[i])
    return ColorScheme(
        primary = k(0), onPrimary = k(1), primaryContainer = k(2), onPrimaryContainer = k(3), inversePrimary = k(4),
        secondary = k(5), onSecondary = k(6), secondaryContainer = k(7), onSecondaryContainer = k(8), tertiary = k(9),
        onTertiary = k(10), tertiaryContainer = k(11), onTertiaryContainer = k(12), background = k(13),
        onBackground = k(14), surface = k(15), onSurface = k(16), surfaceVariant = k(17), onSurfaceVariant = k(18),
        surfaceTint = k(19), inverseSurface = k(20), inverseOnSurface = k(21), error = k(22), onError = k(23),
        errorContainer = k(24), onErrorContainer = k(25), outline = k(26), outlineVariant = k(27), scrim = k(28),
        surfaceBright = k(29), surfaceContainer = k(30), surfaceContainerHigh = k(31), surfaceContainerHighest = k(32),
        surfaceContainerLow = k(33), surfaceContainerLowest = k(34), surfaceDim = k(35), primaryFixed = k(36),
        primaryFixedDim = k(37), onPrimaryFixed = k(38), onPrimaryFixedVariant = k(39), secondaryFixed = k(40),
        secondaryFixedDim = k(41), onSecondaryFixed = k(42), onSecondaryFixedVariant = k(43), tertiaryFixed = k(44),
        tertiaryFixedDim = k(45), onTertiaryFixed = k(46), onTertiaryFixedVariant = k(47),
    )
}

fun darkColors(): LongArray = schemeColors(darkColorScheme())

fun lightScheme(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long, onSecondary: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    error: Long, outline: Long,
): ColorScheme = lightColorScheme(
    primary = color(primary), onPrimary = color(onPrimary), primaryContainer = color(primaryContainer),
    onPrimaryContainer = color(onPrimaryContainer), secondary = color(secondary), onSecondary = color(onSecondary),
    background = color(background), onBackground = color(onBackground), surface = color(surface),
    onSurface = color(onSurface), surfaceVariant = color(surfaceVariant), onSurfaceVariant = color(onSurfaceVariant),
    error = color(error), outline = color(outline),
)
