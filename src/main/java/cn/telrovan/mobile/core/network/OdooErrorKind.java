/*
 * Categories used to classify a failed server request, stored as an exception's kind.
 */
package cn.telrovan.mobile.core.network;

/**
 * Odoo 请求错误的分类。
 */
public enum OdooErrorKind {
    NETWORK,
    DNS,
    TIMEOUT,
    TLS,
    HTTP,
    AUTH,
    DATABASE,
    VERSION,
    SESSION_EXPIRED,
    SERVER,
    PROTOCOL,
    UNKNOWN;
}
