// Stand-in: the minified name of a merged library lambda class; kind 6 is SpacedAligned's alignment function, which spacedBy(space) builds itself.
package unnamed;

public final class c {
    public c(byte kind) {
    }
}
