/*
 * Holds everything one plugin invocation needs: the web arguments, the callback for replying, the
 * host, the current activity, the account with its secrets, and the API client. All seven fields
 * are final and exposed only through getters, so a call object never changes which objects it
 * refers to after construction.
 */
package cn.telrovan.mobile.core.bridge;

import android.app.Activity;

import androidx.annotation.NonNull;

import cn.telrovan.mobile.core.accounts.AccountSecrets;
import cn.telrovan.mobile.core.accounts.OdooAccount;
import cn.telrovan.mobile.core.network.OdooApi;

public final class PluginCall {
    private final WebPluginArgs args;
    private final PluginCallback callback;
    private final PluginHost host;
    private final Activity activity;
    private final OdooAccount account;
    private final AccountSecrets secrets;
    private final OdooApi api;

    public PluginCall(@NonNull WebPluginArgs args,
                      @NonNull PluginCallback callback,
                      @NonNull PluginHost host,
                      @NonNull Activity activity,
                      @NonNull OdooAccount account,
                      @NonNull AccountSecrets secrets,
                      @NonNull OdooApi api) {
        // References are stored as passed, without copying, so changes made elsewhere to these
        // objects show through the getters.
        this.args = args;
        this.callback = callback;
        this.host = host;
        this.activity = activity;
        this.account = account;
        this.secrets = secrets;
        this.api = api;
    }

    public OdooAccount getAccount() {
        return account;
    }

    public Activity getActivity() {
        return activity;
    }

    public OdooApi getApi() {
        return api;
    }

    public WebPluginArgs getArgs() {
        return args;
    }

    public PluginCallback getCallback() {
        return callback;
    }

    public PluginHost getHost() {
        return host;
    }

    public AccountSecrets getSecrets() {
        return secrets;
    }
}
