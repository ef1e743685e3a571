// Stand-in: CameraX's FutureChain, a future that further steps are chained to.
package unnamed;

public class FutureChain extends ListenableResult {
    public static FutureChain from(ListenableResult future) {
        if (future instanceof FutureChain) return (FutureChain) future;
        FutureChain chain = new FutureChain();
        chain.follow(future);
        return chain;
    }
}
