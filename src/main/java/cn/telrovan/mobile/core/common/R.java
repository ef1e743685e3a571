package cn.telrovan.mobile.core.common;

public final class R {
    private R() {}
}
