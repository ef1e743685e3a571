package cn.telrovan.mobile.core.webview;

public final class R {
                    private R() {
                    }
                }
