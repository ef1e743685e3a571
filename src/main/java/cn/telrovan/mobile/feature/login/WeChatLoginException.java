/*
 * Checked exception for a failed messaging-app login that carries only a message.
 */
package cn.telrovan.mobile.feature.login;

/**
 * 微信登录失败。
 */
public final class WeChatLoginException extends Exception {
    public WeChatLoginException(String message) {
        super(message);
    }
}
