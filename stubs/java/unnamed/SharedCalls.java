// Stand-in: readable name of the outline helper ia0.
package unnamed;

public final class SharedCalls {
    private SharedCalls() {
    }

    public static void updateCompositeKeyHash(int keyHash, ComposerImpl composer, BinaryLambdas setKeyHash, ComposerImpl sameComposer) {
        ia0.r(keyHash, composer, setKeyHash, sameComposer);
    }
}
