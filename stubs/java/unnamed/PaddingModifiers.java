// Stand-in: readable name of foundation-layout PaddingKt (same as ou3).
package unnamed;

public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static UiModifier padding(Object modifier, float all) {
        return new UiModifier(ou3.e(modifier, all).real);
    }

    public static UiModifier paddingSymmetric(Object modifier, float horizontal, float vertical, int mask) {
        return new UiModifier(ou3.g(modifier, horizontal, vertical, mask).real);
    }

    public static UiModifier paddingEach(Object modifier, float start, float top, float end, float bottom, int mask) {
        return new UiModifier(ou3.h(modifier, start, top, end, bottom, mask).real);
    }
}
