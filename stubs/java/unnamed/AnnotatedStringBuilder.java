// Stand-in: androidx.compose.ui.text.AnnotatedString.Builder with the fields the inlined withLink reads; builds the real AnnotatedString.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder {
    public final StringBuilder text = new StringBuilder();
    public final ArrayList<MutableRange> styleStack = new ArrayList<>();
    public final List<MutableRange> annotations = new ArrayList<>();

    /** Closes the ranges from index on at the current text end. */
    public void pop(int index) {
        while (styleStack.size() > index) {
            styleStack.remove(styleStack.size() - 1).end = text.length();
        }
    }

    public Object toAnnotatedString() {
        androidx.compose.ui.text.AnnotatedString.Builder builder = new androidx.compose.ui.text.AnnotatedString.Builder(text.length());
        builder.append(text.toString());
        for (MutableRange range : annotations) {
            int end = range.end == Integer.MIN_VALUE ? text.length() : range.end;
            builder.addLink(((LinkAnnotationUrl) range.item).real, range.start, end);
        }
        return new AnnotatedString(builder.toAnnotatedString());
    }
}
