/*
 * Application class whose onCreate builds the shared container, sets the login configuration's app
 * id, registers the native plugins and makes sure a notification channel exists, in that order.
 * The container must come first because plugin registration reaches the registry through
 * getContainer. Plugins are registered one at a time; a failure is logged and the loop moves on to
 * the next one.
 */
package cn.telrovan.mobile;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import cn.telrovan.mobile.core.bridge.NativePlugin;
import cn.telrovan.mobile.core.common.AppLog;
import cn.telrovan.mobile.feature.login.WeChatConfig;
import cn.telrovan.mobile.plugin.barcode.BarcodePlugin;
import cn.telrovan.mobile.plugin.base.BasePlugin;
import cn.telrovan.mobile.plugin.contacts.ContactsPlugin;
import cn.telrovan.mobile.plugin.datetime.DateTimePickerPlugin;
import cn.telrovan.mobile.plugin.filemanager.FileManagerPlugin;
import cn.telrovan.mobile.plugin.many2one.Many2OnePlugin;
import cn.telrovan.mobile.plugin.notify.NotifyPlugin;
import cn.telrovan.mobile.plugin.voip.VoipPlugin;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.UnaryLambdas;

public final class TelroVan extends Application {
    /**
     * Public id that the notification channel is created and looked up under.
     */
    public static final String CHANNEL_ID = "ODOO";
    private AppContainer container;

    public static CharSequence pluginAlias(NativePlugin plugin) {
        return registerPlugins$lambda$1(plugin);
    }

    /**
     * Throws an uninitialized-property exception if read before onCreate has assigned the
     * container.
     */
    public final AppContainer getContainer() {
        AppContainer appContainer = this.container;
        if (appContainer != null) {
            return appContainer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("container");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.container = new AppContainer(this);
        WeChatConfig.INSTANCE.setAppId(BuildConfig.WECHAT_APP_ID);
        registerPlugins();
        ensureNotificationChannel();
    }

    private final void registerPlugins() {
        // Eight plugins in a fixed order; registration follows this list order.
        List<NativePlugin> plugins = CollectionsKt.listOf(new NativePlugin[]{new BasePlugin(), new NotifyPlugin(), new BarcodePlugin(), new FileManagerPlugin(), new DateTimePickerPlugin(), new Many2OnePlugin(), new ContactsPlugin(), new VoipPlugin()});
        for (NativePlugin plugin : plugins) {
            try {
                getContainer().getRegistry().register(plugin);
            } catch (Exception e) {
                // Logs the failing plugin's alias with the exception, then goes on with the next
                // plugin.
                AppLog.INSTANCE.e("注册插件 " + plugin.getAlias() + " 失败", e);
            }
        }
        // The summary joins the aliases of every listed plugin with ", " and no limit, whether or
        // not each registration succeeded.
        AppLog.INSTANCE.i("已注册插件: " + CollectionsKt.joinToString(plugins, ", ", "", "", -1, "...", new UnaryLambdas((byte) 13)));
    }

    private static final CharSequence registerPlugins$lambda$1(NativePlugin plugin) {
        plugin.getClass();
        return plugin.getAlias();
    }

    private final void ensureNotificationChannel() {
        // Notification channels exist from API 26; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Returns early when the manager is unavailable or the channel already exists, so
            // later launches do not recreate it.
            if (notificationManager == null || notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
                return;
            }
            // Uses default importance; the description reads as business messages and system
            // notices.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Odoo 通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("业务消息与系统提示");
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
