/*
 * Supplies the share screen's fixed composable pieces: an "上传失败" text, a "知道了" text and a close
 * icon. Three l50 lambdas are created once as static fields and exposed through getters, while the
 * public wrappers forward to private bodies. Every body follows one pattern: it derives an active
 * flag from the changed bits, lets impl.N decide with that flag and bit 0 whether to emit, and
 * otherwise calls impl.Q. The close icon's vector is built lazily and kept in the shared static
 * vb4.a.
 */
package cn.telrovan.mobile.feature.share;

import kotlin.Unit;

import unnamed.av0;
import unnamed.aw0;
import unnamed.bf;
import unnamed.f41;
import unnamed.g41;
import unnamed.kp2;
import unnamed.l50;
import unnamed.n50;
import unnamed.p60;
import unnamed.rz0;
import unnamed.s20;
import unnamed.u21;
import unnamed.vb4;
import unnamed.ye2;
import unnamed.zu0;
import unnamed.zz2;

public final class ComposableSingletons$ShareScreenKt {
    public static final ComposableSingletons$ShareScreenKt INSTANCE = new ComposableSingletons$ShareScreenKt();

    /**
     * Each lambda is an l50 built from a fixed integer, false and a body object; being static, one
     * instance serves every composition.
     */
    private static zu0 _lambda$_1715857333 = new l50(-1715857333, false, new bf((byte) 15));

    private static av0 _lambda$_1251515810 = new l50(-1251515810, false, new n50((byte) 3));

    private static zu0 lambda$1511978679 = new l50(1511978679, false, new bf((byte) 16));

    public static final Unit gotItText(ye2 scope, p60 composer, int changed) {
        return gotItBody(scope, composer, changed);
    }

    public static final Unit uploadFailedText(p60 composer, int changed) {
        return uploadFailedBody(composer, changed);
    }

    public static final Unit closeIcon(p60 composer, int changed) {
        return closeIconBody(composer, changed);
    }

    private static final Unit uploadFailedBody(p60 composer, int changed) {
        // Active is false only when the low two bits of changed equal 2: changed = 2 gives false,
        // while 0, 1 or 3 give true.
        boolean active = (changed & 3) != 2;
        int skipBit = changed & 1;
        aw0 impl = (aw0) composer;
        if (impl.N(skipBit, active)) {
            zz2.b("上传失败", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit gotItBody(ye2 scope, p60 composer, int changed) {
        // Mask 17 takes bits 0 and 4, so active is false only when bit 4 is set and bit 0 is
        // clear: changed = 16 gives false, 17 or 0 give true.
        boolean active = (changed & 17) != 16;
        int skipBit = changed & 1;
        aw0 impl = (aw0) composer;
        if (impl.N(skipBit, active)) {
            zz2.b("知道了", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
        } else {
            impl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit closeIconBody(p60 composer, int changed) {
        g41 icon;
        boolean active = (changed & 3) != 2;
        int skipBit = changed & 1;
        aw0 impl = (aw0) composer;
        if (impl.N(skipBit, active)) {
            // Built only while vb4.a is still null, then stored there, so later compositions reuse
            // one icon object.
            g41 cachedIcon = vb4.a;
            if (cachedIcon == null) {
                f41 builder = new f41("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                kp2 fill = new kp2(s20.b);
                rz0 path = new rz0((byte) 1);
                // Twelve points on a 24x24 viewport trace an X centred at (12, 12), with arms 2
                // wide (each end cap runs from (17.59, 5) to (19, 6.41)).
                path.i(19.0f, 6.41f);
                path.g(17.59f, 5.0f);
                path.g(12.0f, 10.59f);
                path.g(6.41f, 5.0f);
                path.g(5.0f, 6.41f);
                path.g(10.59f, 12.0f);
                path.g(5.0f, 17.59f);
                path.g(6.41f, 19.0f);
                path.g(12.0f, 13.41f);
                path.g(17.59f, 19.0f);
                path.g(19.0f, 17.59f);
                path.g(13.41f, 12.0f);
                path.b();
                f41.a(builder, path.a, fill);
                cachedIcon = builder.b();
                vb4.a = cachedIcon;
            }
            icon = cachedIcon;
            u21.a(icon, "关闭", null, 0L, impl, 48, 12);
        } else {
            impl.Q();
        }
        return Unit.INSTANCE;
    }

    public final av0 getLambda$_1251515810$share() {
        return _lambda$_1251515810;
    }

    public final zu0 getLambda$_1715857333$share() {
        return _lambda$_1715857333;
    }

    public final zu0 getLambda$1511978679$share() {
        return lambda$1511978679;
    }
}
