// Stand-in: the readable name of androidx.compose.runtime.ComposerImpl; holds the real composer and hands every call on to it.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ComposerImpl implements Composer, p60 {
    /** The real composer every call is handed on to. */
    public final androidx.compose.runtime.Composer real;
    /** Live copies of real state that the app's Java reads as fields; refreshed after each forwarded call. */
    public boolean inserting;
    public long compoundKeyHash;

    ComposerImpl(androidx.compose.runtime.Composer real) {
        this.real = real;
    }

    /** The app's composer for a real one, or the wrapper itself when given one. */
    public static aw0 wrap(Object composer) {
        if (composer instanceof aw0) return (aw0) composer;
        return new aw0(real(composer));
    }

    /** The real composer behind a wrapper, or the real one itself. */
    public static androidx.compose.runtime.Composer real(Object composer) {
        if (composer instanceof ComposerImpl) return ((ComposerImpl) composer).real;
        return (androidx.compose.runtime.Composer) composer;
    }

    /** Copies the real state read as fields; stand-ins that move the real composer call this afterwards. */
    public void refresh() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompositeKeyHashCode();
    }

    public ComposerImpl startRestartGroup(int key) {
        real.startRestartGroup(key);
        refresh();
        return this;
    }

    public RestartScope endRestartGroup() {
        RestartScope scope = new RestartScope();
        return registerRestart(scope) ? scope : null;
    }

    /** Ends the restart group; when the real scope restarts, it runs the block the Java wrote into the holder. */
    final boolean registerRestart(RecomposeScopeImpl holder) {
        androidx.compose.runtime.ScopeUpdateScope scope = real.endRestartGroup();
        refresh();
        if (scope == null) return false;
        scope.updateScope((c, force) -> {
            Function2<Object, Object, Object> block = holder.body();
            if (block != null) block.invoke(wrap(c), force);
            return kotlin.Unit.INSTANCE;
        });
        return true;
    }

    /** Real order is shouldExecute(parametersChanged, flags). */
    public boolean shouldExecute(int flags, boolean changed) {
        boolean run = real.shouldExecute(changed, flags);
        refresh();
        return run;
    }

    public void skipToGroupEnd() {
        real.skipToGroupEnd();
        refresh();
    }

    public void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        refresh();
    }

    /** end(false) closes a replace group, end(true) a node. */
    public void end(boolean isNode) {
        if (isNode) real.endNode(); else real.endReplaceGroup();
        refresh();
    }

    public void startDefaults() {
        real.startDefaults();
        refresh();
    }

    public boolean getDefaultsInvalid() {
        return real.getDefaultsInvalid();
    }

    public void endDefaults() {
        real.endDefaults();
        refresh();
    }

    public void startReusableNode() {
        real.startReusableNode();
        refresh();
    }

    /** The factory is the real node constructor (a kotlin Function0). */
    @SuppressWarnings("unchecked")
    public void createNode(Object factory) {
        real.createNode((kotlin.jvm.functions.Function0<Object>) factory);
        refresh();
    }

    public void useNode() {
        real.useNode();
        refresh();
    }

    public CompositionLocalMap currentCompositionLocalMap() {
        return new CompositionLocalMap(real.getCurrentCompositionLocalMap());
    }

    /** A stand-in local hands back the value in the form the app's Java reads; a real local gives the real value. */
    @SuppressWarnings("unchecked")
    public Object consume(Object local) {
        if (local instanceof ProvidableCompositionLocal) {
            ProvidableCompositionLocal standIn = (ProvidableCompositionLocal) local;
            return standIn.adapt(real.consume((androidx.compose.runtime.CompositionLocal<Object>) standIn.real));
        }
        return real.consume((androidx.compose.runtime.CompositionLocal<Object>) local);
    }

    /** The real empty slot comes back as o60.a (= ComposerCompanion.Empty). */
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? o60.a : value;
    }

    public void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
    }

    public boolean changed(Object value) {
        return real.changed(value);
    }

    public boolean changed(int value) {
        return real.changed(value);
    }

    public boolean changed(long value) {
        return real.changed(value);
    }

    public boolean changed(boolean value) {
        return real.changed(value);
    }

    public boolean changedInstance(Object value) {
        return real.changedInstance(value);
    }
}
