// Stand-in: readable name of material3 MaterialTheme; typography() and colors() give the values AboutScreenKt reads.
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;

/**
 * typography() and colors() each build the same full set of values, read from both the typography
 * and the colour scheme, unlike MaterialTheme, whose typography gives only Typography.
 */
public final class AppThemeValues {
    public final TextStyling titleLarge;
    public final TextStyling headlineSmall;
    public final TextStyling bodyMedium;
    public final TextStyling bodyLarge;
    public final TextStyling bodySmall;
    public final long onSurfaceVariant;
    public final long primary;

    private AppThemeValues(ComposerImpl composer) {
        Typography t = MaterialTheme.INSTANCE.getTypography(composer.real, 6);
        Object scheme = MaterialTheme.INSTANCE.getColorScheme(composer.real, 6);
        titleLarge = new TextStyling(t.getTitleLarge());
        headlineSmall = new TextStyling(t.getHeadlineSmall());
        bodyMedium = new TextStyling(t.getBodyMedium());
        bodyLarge = new TextStyling(t.getBodyLarge());
        bodySmall = new TextStyling(t.getBodySmall());
        onSurfaceVariant = x20.color(scheme, "getOnSurfaceVariant-0d7_KjU");
        primary = x20.color(scheme, "getPrimary-0d7_KjU");
    }

    public static AppThemeValues typography(ComposerImpl composer) {
        return new AppThemeValues(composer);
    }

    public static AppThemeValues colors(ComposerImpl composer) {
        return new AppThemeValues(composer);
    }
}
