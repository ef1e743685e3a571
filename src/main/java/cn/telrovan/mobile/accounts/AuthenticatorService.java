/*
 * Bound service that gives AccountManager the binder of one AccountAuthenticator, which it builds
 * in onCreate.
 */
package cn.telrovan.mobile.accounts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 向系统 AccountManager 提供 {@link AccountAuthenticator} 的 Binder。
 */
public final class AuthenticatorService extends Service {
    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // onCreate runs before onBind, so the field is already set; the incoming intent is
        // ignored.
        return authenticator.getIBinder();
    }
}
