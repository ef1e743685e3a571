// Stand-in: readable name of the merged Function2 class bf (node setters and composable lambda kinds).
package unnamed;

public final class BinaryLambdas extends bf {
    public BinaryLambdas(byte kind) {
        super(kind);
    }

    BinaryLambdas(kotlin.jvm.functions.Function2<?, ?, ?> setter) {
        super(setter);
    }
}
