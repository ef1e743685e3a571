// Stand-in: the readable name of Composer.Companion; `Empty` is the same marker as o60.a.
package unnamed;

public final class ComposerCompanion {
    public static final Object Empty = o60.a;

    private ComposerCompanion() {
    }
}
