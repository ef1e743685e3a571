// Stand-in: the minified name of what CompletableDeferred() returns; hands on to the real kotlinx.coroutines one.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class f40 implements e40 {
    private final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    @Override
    public Object u(Continuation continuation) {
        return deferred.await(continuation);
    }

    @Override
    public boolean U(Object value) {
        return deferred.complete(value);
    }
}
