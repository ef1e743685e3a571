// Stand-in: androidx.compose.ui.text.AnnotatedString; holds the real one.
package unnamed;

public final class AnnotatedString {
    public final androidx.compose.ui.text.AnnotatedString real;

    AnnotatedString(androidx.compose.ui.text.AnnotatedString real) {
        this.real = real;
    }
}
