package cn.telrovan.mobile.core.accounts;

public final class R {
    private R() {}
}
