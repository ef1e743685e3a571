// Stand-in: ML Kit's BarcodeScanner client type.
package unnamed;

public interface CodeScanner {
}
