package cn.telrovan.mobile.plugin.barcode;

public final class R {
    private R() {}
}
