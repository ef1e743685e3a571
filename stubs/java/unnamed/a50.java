// Stand-in: the minified name of androidx.activity.compose.ComponentActivityKt; `a` is setContent(activity, parent = null, content).
package unnamed;

public final class a50 {
    private a50() {
    }

    @SuppressWarnings("unchecked")
    public static void a(z40 activity, l50 content) {
        androidx.activity.compose.ComponentActivityKt.setContent(activity, null, (kotlin.jvm.functions.Function2) content);
    }
}
