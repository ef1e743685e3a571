package cn.telrovan.mobile;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 2131034180;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_logo = 2131165263;
        public static int ic_launcher_foreground = 2131165299;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class style {
        public static int Theme_TelroVan = 2131624206;

        private style() {
        }
    }

    public static final class xml {
        public static int authenticator = 2131755008;
        public static int network_security_config = 2131755010;

        private xml() {
        }
    }

    private R() {
    }
}
