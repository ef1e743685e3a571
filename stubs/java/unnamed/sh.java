// Stand-in: the minified name of Arrangement.SpacedAligned, i.e. Arrangement.spacedBy(space dp), for rows and columns.
package unnamed;

public final class sh extends ph {
    public sh(float space, c alignment) {
        super(LibraryCalls.call(androidx.compose.foundation.layout.Arrangement.INSTANCE, "spacedBy-0680j_4", space));
    }
}
