// Stand-in: a readable name of ComposableLambdaImpl (same as l50).
package unnamed;

public class KeyedComposableLambda extends l50 {
    public KeyedComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
