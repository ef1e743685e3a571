// Stand-in helper: base of the app's merged lambda classes; every invoke arity hands its arguments to run(), which picks the kind.
package unnamed;

public abstract class AppLambda implements Action, lu0, BinaryFunction, av0 {
    final int kind;
    /** The captured values, in constructor order. */
    final Object[] v;

    AppLambda(int kind, Object... captured) {
        this.kind = kind;
        this.v = captured;
    }

    abstract Object run(Object[] a);

    @Override
    public Object invoke() {
        return run(new Object[0]);
    }

    @Override
    public Object invoke(Object a0) {
        return run(new Object[] {a0});
    }

    @Override
    public Object invoke(Object a0, Object a1) {
        return run(new Object[] {a0, a1});
    }

    @Override
    public Object invoke(Object a0, Object a1, Object a2) {
        return run(new Object[] {a0, a1, a2});
    }

    static int i(Object boxed) {
        return (Integer) boxed;
    }
}
