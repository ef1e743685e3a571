// Stand-in: the minified name of material3 AlertDialog (onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, ...).
package unnamed;

public final class u14 {
    private u14() {
    }

    /** icon and tonalElevation are not passed (always defaulted), nor $changed1 (0). */
    public static void a(ju0 onDismissRequest, Object confirmButton, so1 modifier, Object dismissButton, Object title,
            Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Object properties, ComposerImpl composer, int changed, int defaults) {
        LibraryCalls.compose(composer, androidx.compose.material3.AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0",
                onDismissRequest, confirmButton, so1.m(modifier), dismissButton, null, title, text, Held.real(shape),
                containerColor, iconContentColor, titleContentColor, textContentColor, 0f, properties, composer.real,
                changed, 0, defaults);
    }
}
