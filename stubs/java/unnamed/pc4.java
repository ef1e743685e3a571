// Stand-in: the minified name of ComposableLambdaKt; `b` is rememberComposableLambda(key, tracked = true, block).
package unnamed;

public final class pc4 {
    private pc4() {
    }

    public static l50 b(int key, Object block, p60 composer) {
        androidx.compose.runtime.Composer real = ComposerImpl.real(composer);
        Object remembered = real.rememberedValue();
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // Fixed tracked = true; the library takes tracked as an argument.
            l50 lambda = new l50(key, true, block);
            real.updateRememberedValue(lambda);
            return lambda;
        }
        l50 lambda = (l50) remembered;
        lambda.update(block);
        return lambda;
    }
}
