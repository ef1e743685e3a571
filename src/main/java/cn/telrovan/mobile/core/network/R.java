package cn.telrovan.mobile.core.network;

public final class R {
                    private R() {
                    }
                }
