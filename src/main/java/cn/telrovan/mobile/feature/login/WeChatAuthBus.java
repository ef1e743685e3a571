/*
 * Holds the latest authorization response from the messaging SDK in one shared static holder.
 * publish hands a response to that holder, consume hands it null, and getResults exposes the same
 * object under its read-side type.
 */
package cn.telrovan.mobile.feature.login;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import unnamed.iq2;
import unnamed.kq2;
import unnamed.or1;
import unnamed.ux3;

/**
 * 微信 OPEN SDK 授权回调的中转通道：[publish] 发布 [SendAuth.Resp]，
 * 订阅方通过 [getResults] 读取；处理后调用 [consume] 清空，避免重复消费。
 */
public final class WeChatAuthBus {
    public static final WeChatAuthBus INSTANCE = new WeChatAuthBus();
    private static final or1<SendAuth.Resp> _results;
    private static final iq2<SendAuth.Resp> results;
    
    private WeChatAuthBus() {
    }
    
    public final void publish(SendAuth.Resp response) {
        ((kq2) _results).g(response);
    }
    
    /**
     * 清空 Bus，避免重复消费。
     */
    public final void consume() {
        ((kq2) _results).g(null);
    }
    
    public final iq2<SendAuth.Resp> getResults() {
        return results;
    }
    
    static {
        // Starts as null, so readers see no response until the first publish.
        _results = ux3.a(null);
        // Both fields refer to one object; results only narrows the type handed to readers.
        results = _results;
    }
}
