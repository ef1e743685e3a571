// Stand-in: readable name of ComposableLambdaKt; composableLambda is rememberComposableLambda(key, true, block) (same as pc4.b).
package unnamed;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static l50 composableLambda(int key, Object block, ComposerImpl composer) {
        return pc4.b(key, block, composer);
    }
}
