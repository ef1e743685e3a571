// Stand-in: AnnotatedString.Builder.MutableRange (an annotation and its range while the builder runs).
package unnamed;

public final class MutableRange {
    final Object item;
    final int start;
    int end;

    /** end and tag are defaulted when their mask bits (4, 8) are set: end open (Int.MIN_VALUE), tag "". */
    public MutableRange(Object item, int start, int end, int defaults) {
        this.item = item;
        this.start = start;
        this.end = (defaults & 4) != 0 ? Integer.MIN_VALUE : end;
    }
}
