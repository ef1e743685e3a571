// Stand-in: the minified name of androidx.compose.runtime.ComposerImpl (same object as ComposerImpl); minified members hand on to the readable ones.
package unnamed;

public class aw0 extends ComposerImpl {
    /** inserting */
    public boolean S;
    /** compositeKeyHashCode */
    public long T;

    aw0(androidx.compose.runtime.Composer real) {
        super(real);
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        // S and T are copies taken in refresh(), not live reads as in the library's ComposerImpl,
        // so they hold whatever the last refresh saw.
        S = inserting;
        T = compoundKeyHash;
    }

    public aw0 W(int key) {
        startRestartGroup(key);
        return this;
    }

    public w92 r() {
        w92 scope = new w92();
        return registerRestart(scope) ? scope : null;
    }

    public boolean N(int flags, boolean changed) {
        return shouldExecute(flags, changed);
    }

    public void Q() {
        skipToGroupEnd();
    }

    public void V(int key) {
        startReplaceGroup(key);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void Y() {
        startReusableNode();
    }

    public void k(Object factory) {
        createNode(factory);
    }

    public void i0() {
        useNode();
    }

    public r12 l() {
        return new r12(real.getCurrentCompositionLocalMap());
    }

    public Object j(Object local) {
        return consume(local);
    }

    public Object K() {
        return rememberedValue();
    }

    public void f0(Object value) {
        updateRememberedValue(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean g(boolean value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean d(int value) {
        return changed(value);
    }
}
