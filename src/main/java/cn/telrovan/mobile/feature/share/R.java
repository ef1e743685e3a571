package cn.telrovan.mobile.feature.share;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static int Theme_TelroVanShare = 2131624207;
    }

}
