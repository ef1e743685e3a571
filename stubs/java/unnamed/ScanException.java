// Stand-in: ML Kit's MlKitException with its status code.
package unnamed;

public final class ScanException extends Exception {
    public final int code;

    public ScanException(String message, int code) {
        super(message);
        this.code = code;
    }
}
