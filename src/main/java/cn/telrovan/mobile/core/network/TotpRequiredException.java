/*
 * Signals that a two-step code is required. It carries a fixed prompt message and the token passed
 * in, which getCsrfToken returns as is.
 */
package cn.telrovan.mobile.core.network;

/**
 * 需要两步验证（TOTP）时抛出；携带 csrf_token。
 */
public final class TotpRequiredException extends Exception {
    private final String csrfToken;
    
    public TotpRequiredException(String csrfToken) {
        super("需要输入两步验证码");
        this.csrfToken = csrfToken;
    }
    
    public final String getCsrfToken() {
        return this.csrfToken;
    }
}
