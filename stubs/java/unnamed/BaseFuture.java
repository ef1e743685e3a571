// Stand-in: the chaining future returned by CameraX's Futures.transformAsync.
package unnamed;

public class BaseFuture extends FutureChain {
}
