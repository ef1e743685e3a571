/*
 * A checked exception for failed server requests that pairs a message with an error category, an
 * optional detail string and an optional cause. The two shorter constructors delegate to the full
 * one, leaving the cause null and, in the two-argument form, the detail null as well.
 */
package cn.telrovan.mobile.core.network;

import androidx.annotation.NonNull;


public final class OdooException extends Exception {
    private final OdooErrorKind kind;
    private final String message;
    private final String detail;
    
    public OdooException(OdooErrorKind kind, String message, String detail, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.message = message;
        this.detail = detail;
    }
    
    public OdooException(OdooErrorKind kind, String message) {
        this(kind, message, null, null);
    }

    public OdooException(OdooErrorKind kind, String message, String detail) {
        this(kind, message, detail, null);
    }

    public final String getDetail() {
        return this.detail;
    }
    
    public final OdooErrorKind getKind() {
        return this.kind;
    }
    
    /**
     * Returns the message given to the constructor from its own field rather than relying on the
     * inherited accessor.
     */
    @Override
    @NonNull
    public String getMessage() {
        return this.message;
    }
}
