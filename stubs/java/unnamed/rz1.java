// Stand-in: the minified name of PaddingValuesImpl: PaddingValues(start, top, end, bottom) in dp.
package unnamed;

public final class rz1 extends Held {
    public rz1(float start, float top, float end, float bottom) {
        super(LibraryCalls.call(androidx.compose.foundation.layout.PaddingKt.class, "PaddingValues-a9UjIt4", start, top, end, bottom));
    }
}
