package cn.telrovan.mobile.feature.login;

import unnamed.aw0;
import unnamed.bf;
import unnamed.l50;
import unnamed.p60;
import unnamed.u43;
import unnamed.zu0;
import unnamed.zz2;

/**
 * Compose 缓存的 lambda 常量。
 *
 * <p>这个文件由 Compose Compiler 自动生成。
 */
public final class ComposableSingletons$LoginScreenKt {
    
    public static final ComposableSingletons$LoginScreenKt INSTANCE = new ComposableSingletons$LoginScreenKt();
    
    private static zu0 _lambda$_221377174;

    public static u43 renderLoginScreen(p60 composer, int changed) {
        return renderLoginScreenBody(composer, changed);
    }

    private static final u43 renderLoginScreenBody(p60 composer, int changed) {
        // For example, changed 2 gives active false, while low bits 0, 1 or 3 give true. Bit 0 is
        // passed on separately as skipFlag.
        boolean active = (changed & 3) != 2;
        int skipFlag = changed & 1;
        aw0 impl = (aw0) composer;
        // When impl.N returns false, nothing is emitted and impl.Q runs instead.
        if (impl.N(skipFlag, active)) {
            zz2.b(
                "https://erp.example.com",
                null,
                0L,
                0L,
                null,
                0L,
                0L,
                0,
                false,
                0,
                0,
                null,
                impl,
                6,
                0,
                262142
            );
        } else {
            impl.Q();
        }

        return u43.a;
    }

    public final zu0 getLambda$_221377174$login() {
        return _lambda$_221377174;
    }

    static {
        // The key -221377174 matches the number in the field name.
        bf content = new bf((byte) 11);
        _lambda$_221377174 = new l50(-221377174, false, content);
    }
}
