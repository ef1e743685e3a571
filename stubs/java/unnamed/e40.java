// Stand-in: the minified name of kotlinx.coroutines.CompletableDeferred as WebLaunchers keeps it; f40 hands on to the real one.
package unnamed;

import kotlin.coroutines.Continuation;

public interface e40 {
    /** await(continuation) */
    Object u(Continuation continuation);

    /** complete(value) */
    boolean U(Object value);
}
