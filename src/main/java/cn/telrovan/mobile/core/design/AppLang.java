/*
 * Keeps one process-wide language tag, Chinese by default; AppStrings built from it use English
 * only when the tag equals EN.
 */
package cn.telrovan.mobile.core.design;

/**
 * 当前 UI 语言：zh / en 两套硬编码文案，默认中文。
 */
public final class AppLang {

    public static final String ZH = "zh";
    public static final String EN = "en";

    public static final AppLang INSTANCE = new AppLang();

    private static volatile String current = ZH;

    private AppLang() {
    }

    public String getCurrent() {
        return current;
    }

    public AppStrings getStrings() {
        // Built fresh on each call, so instances made earlier keep their language after
        // setCurrent.
        return new AppStrings(EN.equals(current));
    }

    public void setCurrent(final String tag) {
        current = tag;
    }

}
