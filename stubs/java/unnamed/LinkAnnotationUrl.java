// Stand-in: androidx.compose.ui.text.LinkAnnotation.Url; holds the real one.
package unnamed;

public final class LinkAnnotationUrl {
    public final androidx.compose.ui.text.LinkAnnotation.Url real;

    public LinkAnnotationUrl(String url, TextLinkStyles styles) {
        // The link listener is always null here.
        real = new androidx.compose.ui.text.LinkAnnotation.Url(url, styles == null ? null : styles.real, null);
    }
}
