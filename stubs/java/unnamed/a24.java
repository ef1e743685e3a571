// Stand-in: the minified name of SnapshotStateKt; `a` is mutableStateOf(value) with the structural policy.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class a24 {
    private a24() {
    }

    public static nr1 a(Object value) {
        return new nr1(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
