// Stand-in: the minified name of ComposableLambdaImpl (composableLambdaInstance); holds a real one whose block wraps the real composer before calling the app's block.
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class l50 implements BinaryFunction, av0, bv0 {
    public final ComposableLambdaImpl real;

    public l50(int key, boolean tracked, Object block) {
        real = (ComposableLambdaImpl) ComposableLambdaKt.composableLambdaInstance(key, tracked, body(block));
    }

    /** rememberComposableLambda's update: the real lambda invalidates its readers when the block changes. */
    void update(Object block) {
        real.update(body(block));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return real.invoke(ComposerImpl.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return real.invoke(p1, ComposerImpl.real(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return real.invoke(p1, p2, ComposerImpl.real(composer), (Integer) changed);
    }

    /** A library scope receiver as the app's Java types it. */
    static Object scope(Object receiver) {
        if (receiver instanceof androidx.compose.foundation.layout.RowScope) {
            return new ye2((androidx.compose.foundation.layout.RowScope) receiver);
        }
        if (receiver instanceof androidx.compose.foundation.layout.ColumnScope) {
            return new m30((androidx.compose.foundation.layout.ColumnScope) receiver);
        }
        if (receiver instanceof androidx.compose.foundation.lazy.LazyItemScope) {
            return new ae1((androidx.compose.foundation.lazy.LazyItemScope) receiver);
        }
        return receiver;
    }

    /**
     * The block the real lambda runs: the app's block, given the app's composer. One class per shape, because the
     * runtime casts it to the function type of one arity (Kotlin checks the arity, not just the interface).
     */
    private static Object body(Object block) {
        if (block instanceof kotlin.jvm.functions.Function4) return new Body4(block);
        if (block instanceof kotlin.jvm.functions.Function3) return new Body3(block);
        return new Body2(block);
    }

    @SuppressWarnings("unchecked")
    private static final class Body2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        private final Object block;

        Body2(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(ComposerImpl.wrap(composer), changed);
            return kotlin.Unit.INSTANCE;
        }
    }

    @SuppressWarnings("unchecked")
    private static final class Body3 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
        private final Object block;

        Body3(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) block).invoke(scope(p1), ComposerImpl.wrap(composer), changed);
            return kotlin.Unit.INSTANCE;
        }
    }

    @SuppressWarnings("unchecked")
    private static final class Body4 implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
        private final Object block;

        Body4(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            ((kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) block).invoke(scope(p1), p2, ComposerImpl.wrap(composer), changed);
            return kotlin.Unit.INSTANCE;
        }
    }
}
