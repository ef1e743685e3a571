// Stand-in: the minified name of kotlin.jvm.internal.Intrinsics; `b` is areEqual.
package unnamed;

public final class m81 {
    private m81() {
    }

    public static boolean b(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
