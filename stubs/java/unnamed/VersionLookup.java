// Stand-in: ML Kit's library version lookup; no version files here.
package unnamed;

public final class VersionLookup {
    public static final VersionLookup DEFAULT = new VersionLookup();

    public String lookup(String library) {
        return "UNKNOWN";
    }
}
