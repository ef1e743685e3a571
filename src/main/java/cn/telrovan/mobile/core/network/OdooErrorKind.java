package cn.telrovan.mobile.core.network;

import unnamed.fn0;
import unnamed.hf4;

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

    /**
     * Entries are built once from values(), so their order follows the declaration order above.
     */
    private static final fn0 $ENTRIES = hf4.a(values());

    public static fn0 getEntries() {
        return $ENTRIES;
    }
}
