// Stand-in helper: base of the app's merged lambda classes; invoke hands its arguments to run(), which picks the kind.
package unnamed;

public abstract class AppLambda {
    final int kind;
    /** The captured values, in constructor order. */
    final Object[] v;

    AppLambda(int kind, Object... captured) {
        this.kind = kind;
        this.v = captured;
    }

    abstract Object run(Object[] a);

    static int i(Object boxed) {
        return (Integer) boxed;
    }

    /** A click handler: () -> Unit. (Each lambda class has one arity, as the library checks it.) */
    abstract static class Click extends AppLambda implements Action {
        Click(int kind, Object... captured) {
            super(kind, captured);
        }

        @Override
        public Object invoke() {
            return run(new Object[0]);
        }
    }

    /** A one-argument function. */
    abstract static class Unary extends AppLambda implements lu0 {
        Unary(int kind, Object... captured) {
            super(kind, captured);
        }

        @Override
        public Object invoke(Object a0) {
            return run(new Object[] {a0});
        }
    }

    /** A composable (composer, changed) block or restart block. */
    abstract static class Content extends AppLambda implements BinaryFunction {
        Content(int kind, Object... captured) {
            super(kind, captured);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return run(new Object[] {composer, changed});
        }
    }

    /** A composable block with a scope receiver: (scope, composer, changed). */
    abstract static class ScopedContent extends AppLambda implements av0 {
        ScopedContent(int kind, Object... captured) {
            super(kind, captured);
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return run(new Object[] {scope, composer, changed});
        }
    }
}
