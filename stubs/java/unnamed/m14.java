// Stand-in: the minified name of material-icons AddKt; a() is Icons.Filled.Add.
package unnamed;

public final class m14 {
    private m14() {
    }

    public static g41 a() {
        return new g41(androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}
