// Stand-in: the readable name of androidx.compose.ui.Alignment.Companion.
package unnamed;

public final class AlignmentCompanion {
    public static final androidx.compose.ui.Alignment TopStart = androidx.compose.ui.Alignment.Companion.getTopStart();

    private AlignmentCompanion() {
    }
}
