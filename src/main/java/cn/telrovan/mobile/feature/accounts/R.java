package cn.telrovan.mobile.feature.accounts;

public final class R {
                    private R() {
                    }
                }
