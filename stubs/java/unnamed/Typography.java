// Stand-in: androidx.compose.material3.Typography; holds the real one and the styles the Java reads as fields.
package unnamed;

public final class Typography {
    public final androidx.compose.material3.Typography real;
    public final TextStyle labelSmall;
    public final TextStyle headlineSmall;
    public final TextStyle bodyMedium;

    /** The real default typography. */
    public Typography() {
        this(DesignCallsKt.typography());
    }

    Typography(androidx.compose.material3.Typography real) {
        this.real = real;
        labelSmall = new TextStyle(real.getLabelSmall());
        headlineSmall = new TextStyle(real.getHeadlineSmall());
        bodyMedium = new TextStyle(real.getBodyMedium());
    }
}
