package cn.telrovan.mobile;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.telrovan.mobile";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 26111510;
    public static final String VERSION_NAME = "20.0.26.11.15";
    public static final String WECHAT_APP_ID = "";
}
