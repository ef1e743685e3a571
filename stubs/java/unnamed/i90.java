// Stand-in: the minified name of kotlin.coroutines.Continuation.
package unnamed;

public interface i90 extends kotlin.coroutines.Continuation<Object> {
}
