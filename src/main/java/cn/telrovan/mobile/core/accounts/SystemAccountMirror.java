/*
 * Keeps a system account in step with each app account it is given, matched purely by name within
 * the app's account type. The AccountManager is looked up once, lazily, and shared by upsert and
 * delete; if that lookup failed, both return without doing anything. AccountManager errors are
 * logged rather than thrown, so callers never see a failure.
 */
package cn.telrovan.mobile.core.accounts;

import static cn.telrovan.mobile.core.common.AppInfo.ACCOUNT_TYPE;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.telrovan.mobile.core.common.AppLog;

/**
 * 把 TelroVan 账号镜像到 Android 系统 AccountManager；AccountManager 不可用时静默跳过。
 */
public final class SystemAccountMirror {
    private final Context context;
    /**
     * The flag is written after manager is assigned, so a thread that sees true also sees the
     * looked-up value, null included.
     */
    private volatile boolean managerResolved;
    private AccountManager manager;

    public SystemAccountMirror(@NonNull Context context) {
        this.context = context;
    }

    /** 首次使用时解析 AccountManager，之后复用结果（可能为 null） */
    private AccountManager getManager() {
        if (!managerResolved) {
            synchronized (this) {
                if (!managerResolved) {
                    manager = lookUpManager(this);
                    // This is set even when the lookup returned null, so a failed lookup is never
                    // retried.
                    managerResolved = true;
                }
            }
        }
        return manager;
    }

    /**
     * 把账号登记到系统 AccountManager：不存在时新增，已存在时更新用户数据。
     */
    public void upsert(@NonNull OdooAccount account) {
        AccountManager mgr = getManager();
        if (mgr == null) return;
        try {
            Account[] all = mgr.getAccountsByType(ACCOUNT_TYPE);
            Account existing = null;
            // The first account whose name equals the app account name exactly (case-sensitive)
            // wins.
            for (Account a : all) {
                if (a.name.equals(account.getAccountName())) {
                    existing = a;
                    break;
                }
            }
            Bundle extra = new Bundle();
            extra.putString("host", account.getHost());
            extra.putString("database", account.getDatabase());
            // User data holds only strings, so the numeric uid is stored as decimal text, e.g. 7
            // becomes "7".
            extra.putString("uid", String.valueOf(account.getUid()));
            extra.putString("login", account.getLogin());
            extra.putString("displayName", account.getDisplayName());
            String avatarUrl = account.getAvatarUrl();
            // A missing avatar is stored as an empty string, so this key always carries a value.
            extra.putString("avatarUrl", avatarUrl == null ? "" : avatarUrl);
            if (existing == null) {
                Account acc = new Account(account.getAccountName(), ACCOUNT_TYPE);
                // No password is stored, and the Bundle becomes the new account's initial user
                // data.
                if (!mgr.addAccountExplicitly(acc, null, extra)) {
                    AppLog.INSTANCE.w("系统账号镜像失败（可能未注册 Authenticator）");
                }
                return;
            }
            // For an existing account, each of the six keys is overwritten with its own call, and
            // any other user-data keys are left unchanged.
            for (String key : extra.keySet()) {
                mgr.setUserData(existing, key, extra.getString(key));
            }
        } catch (Exception e) {
            AppLog.INSTANCE.w("系统账号镜像异常: " + e.getMessage());
        }
    }

    public void delete(@NonNull String accountName) {
        AccountManager mgr = getManager();
        if (mgr == null) return;
        try {
            Account[] all = mgr.getAccountsByType(ACCOUNT_TYPE);
            for (Account a : all) {
                if (a.name.equals(accountName)) {
                    mgr.removeAccountExplicitly(a);
                    break;
                }
            }
        } catch (Exception e) {
            AppLog.INSTANCE.w("删除系统账号镜像失败: " + e.getMessage());
        }
    }

    private static AccountManager lookUpManager(SystemAccountMirror mirror) {
        try {
            return AccountManager.get(mirror.context);
        } catch (Exception e) {
            AppLog.INSTANCE.w("AccountManager 不可用: " + e.getMessage());
            return null;
        }
    }
}
