package cn.telrovan.mobile.core.design;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_logo = 2131165263;
    }
}
