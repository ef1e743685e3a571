package cn.telrovan.mobile.feature.web;

public final class R {
    private R() {}
}
