package cn.telrovan.mobile.feature.login;

public final class R {
                    private R() {
                    }
                }
