// Stand-in: ML Kit's check for a bundled barcode model; the ZXing detector is bundled.
package unnamed;

public final class ModuleCheck {
    private ModuleCheck() {
    }

    public static boolean isBundled() {
        return true;
    }
}
