package cn.telrovan.mobile.core.bridge;

public final class R {
    private R() {}
}
