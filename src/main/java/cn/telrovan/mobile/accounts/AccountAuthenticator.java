/*
 * Plugs the app into the Android account framework as the authenticator for its account type.
 * AccountManager reaches these methods through the binder that AuthenticatorService exposes, and
 * every method returns straight away without using the response callback. Only addAccount leads
 * anywhere: it hands back an intent that opens MainActivity. Token, property and credential
 * requests each get a Bundle holding nothing but an error message, and feature checks report
 * false.
 */
package cn.telrovan.mobile.accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.telrovan.mobile.MainActivity;

/**
 * 系统账号 Authenticator（与 cn.telrovan.mobile.core.accounts.SystemAccountMirror 配套）。
 *
 * <ul>
 *   <li>addAccount：拉起 TelroVan 主界面并强制进入登录；</li>
 *   <li>editProperties / updateCredentials：返回错误提示，引导用户回到 TelroVan；</li>
 *   <li>getAuthToken：返回错误提示（会话由 TelroVan 管理）；</li>
 * </ul>
 */
public final class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Context the authenticator was built with; it is used only to build the MainActivity intent
     * in addAccount.
     */
    private final Context context;

    public AccountAuthenticator(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(
            AccountAuthenticatorResponse response,
            String accountType,
            String authTokenType,
            String[] requiredFeatures,
            Bundle options
    ) {
        // 让用户从系统设置里直接进入 TelroVan 添加账号
        Intent intent = new Intent(context, MainActivity.class);
        // The context need not be an activity (AuthenticatorService passes itself), and starting
        // an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MainActivity.EXTRA_FORCE_LOGIN, true);
        Bundle b = new Bundle();
        // Returning KEY_INTENT instead of an account result makes AccountManager launch this
        // intent for the caller.
        b.putParcelable(AccountManager.KEY_INTENT, intent);
        return b;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        // TelroVan 自管会话，不需要 AccountManager 校验
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // 提示用户在 TelroVan 内编辑账号
        Bundle b = new Bundle();
        b.putString(AccountManager.KEY_ERROR_MESSAGE, "请在 TelroVan 内编辑账号");
        return b;
    }

    @Override
    public Bundle getAuthToken(
            AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle options
    ) {
        // TelroVan 自管会话，不走 Bearer
        Bundle b = new Bundle();
        b.putString(AccountManager.KEY_ERROR_MESSAGE, "会话由 TelroVan 管理");
        return b;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // 不支持系统级的 requiredFeatures 检查
        Bundle b = new Bundle();
        // Reports false for any feature list, including an empty one.
        b.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return b;
    }

    @Override
    public Bundle updateCredentials(
            AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle loginOptions
    ) {
        // 让用户回到 TelroVan 重新登录
        Bundle b = new Bundle();
        b.putString(AccountManager.KEY_ERROR_MESSAGE, "请在 TelroVan 内重新登录");
        return b;
    }
}
