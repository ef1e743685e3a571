// Stand-in: the minified name of kotlin.Unit; `a` is its single instance.
package unnamed;

public final class u43 {
    public static final u43 a = new u43();

    private u43() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
