// Stand-in: the holder of the lazily built Icons.Filled.Close vector (`a`, built by its first reader).
package unnamed;

public final class vb4 {
    public static g41 a;

    private vb4() {
    }
}
