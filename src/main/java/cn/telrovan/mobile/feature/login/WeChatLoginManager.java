/*
 * Starts an in-app authorization request through the messaging SDK and reports the outcome as a
 * WeChatStartResult value instead of throwing. The checks run in a fixed order, and the first one
 * that fails decides the result: configuration, then app installed, API support, registration and
 * finally sending. A fresh random state is recorded in lastState before each send and can be read
 * back through getLastState.
 */
package cn.telrovan.mobile.feature.login;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import kotlin.text.StringsKt;


/**
 * 直接使用微信 OPEN SDK 在应用内发起授权。
 */
public final class WeChatLoginManager {
    public static final WeChatLoginManager INSTANCE = new WeChatLoginManager();
    /**
     * Empty until the first request reaches the state step; each later request overwrites it, so
     * only the most recent state is kept.
     */
    private static volatile String lastState = "";
    
    private WeChatLoginManager() {
    }
    
    public final String getLastState() {
        return lastState;
    }
    
    public final WeChatStartResult start(Activity activity) {
        String appId = WeChatConfig.INSTANCE.getAppId();
        // Returns before touching the SDK, so an empty or whitespace-only ID never reaches
        // createWXAPI.
        if (StringsKt.isBlank(appId)) {
            return WeChatStartResult.NotConfigured.INSTANCE;
        }
    
        try {
            // The third argument asks the SDK to check the app signature.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
            if (!api.isWXAppInstalled()) {
                return WeChatStartResult.NotInstalled.INSTANCE;
            }
            // A value of zero or less is treated as no usable API support.
            if (api.getWXAppSupportAPI() <= 0) {
                return WeChatStartResult.Unsupported.INSTANCE;
            }
            if (!api.registerApp(appId)) {
                return new WeChatStartResult.Failed("微信 SDK 注册失败，请检查 AppID 与应用签名");
            }
            // 不可预测的 state，用于校验授权回调
            String state = "telrovan_" + UUID.randomUUID();
            // Recorded before sendReq, so it changes even when the send fails and Failed is
            // returned.
            lastState = state;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            if (api.sendReq(req)) {
                return WeChatStartResult.Started.INSTANCE;
            }
            return new WeChatStartResult.Failed("无法打开微信，请稍后重试");
        } catch (Exception e) {
            Log.w("TelroVan", "WeChat auth start failed: " + e.getMessage());
            String message = e.getMessage();
            return new WeChatStartResult.Failed(message == null ? "微信登录启动失败" : message);
        }
    }
}
