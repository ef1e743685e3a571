// Stand-in: material3's ColorDarkTokens (internal), read from the real darkColorScheme() defaults, which are those tokens.
package unnamed;

/**
 * Only part of material3's token set is defined here; roles the real ColorDarkTokens also has,
 * such as Primary, OnPrimary and Background, have no field.
 */
public final class ColorDarkTokens {
    private static final long[] DARK = DesignCallsKt.darkColors();

    public static final long InversePrimary = DARK[4];
    public static final long SecondaryContainer = DARK[7];
    public static final long OnSecondaryContainer = DARK[8];
    public static final long Tertiary = DARK[9];
    public static final long OnTertiary = DARK[10];
    public static final long TertiaryContainer = DARK[11];
    public static final long OnTertiaryContainer = DARK[12];
    public static final long InverseSurface = DARK[20];
    public static final long InverseOnSurface = DARK[21];
    public static final long OnError = DARK[23];
    public static final long ErrorContainer = DARK[24];
    public static final long OnErrorContainer = DARK[25];
    public static final long OutlineVariant = DARK[27];
    public static final long Scrim = DARK[28];
    public static final long SurfaceBright = DARK[29];
    public static final long SurfaceContainer = DARK[30];
    public static final long SurfaceContainerHigh = DARK[31];
    public static final long SurfaceContainerHighest = DARK[32];
    public static final long SurfaceContainerLow = DARK[33];
    public static final long SurfaceContainerLowest = DARK[34];
    public static final long SurfaceDim = DARK[35];
    public static final long PrimaryFixed = DARK[36];
    public static final long PrimaryFixedDim = DARK[37];
    public static final long OnPrimaryFixed = DARK[38];
    public static final long OnPrimaryFixedVariant = DARK[39];
    public static final long SecondaryFixed = DARK[40];
    public static final long SecondaryFixedDim = DARK[41];
    public static final long OnSecondaryFixed = DARK[42];
    public static final long OnSecondaryFixedVariant = DARK[43];
    public static final long TertiaryFixed = DARK[44];
    public static final long TertiaryFixedDim = DARK[45];
    public static final long OnTertiaryFixed = DARK[46];
    public static final long OnTertiaryFixedVariant = DARK[47];

    private ColorDarkTokens() {
    }
}
