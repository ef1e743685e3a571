package cn.telrovan.mobile.core.design;

import android.content.res.Configuration;

import kotlin.Unit;

import unnamed.AndroidCompositionLocals_androidKt;
import unnamed.ColorCompanion;
import unnamed.ColorDarkTokens;
import unnamed.ColorKt;
import unnamed.ColorScheme;
import unnamed.ColorSchemeKt;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Function2;
import unnamed.MaterialThemeKt;
import unnamed.RecomposeScopeImpl;
import unnamed.RecomposeScopeImplKt;
import unnamed.Typography;

/**
 * 浅色/深色主题的基础色。
 */
public final class TelroVanThemeKt {
    /**
     * Each ColorKt.Color(long) call turns a packed ARGB value into the long color form that the
     * color scheme slots take.
     */
    private static final long BrandPrimary = ColorKt.Color(4278612838L);
    private static final long BrandPrimaryDark = ColorKt.Color(4278474316L);
    private static final long BrandPrimaryContainer = ColorKt.Color(4291685092L);
    private static final long BrandOnPrimaryContainer = ColorKt.Color(4278198300L);
    private static final long OdooTeal = ColorKt.Color(4278288004L);
    private static final long OdooSurface = ColorKt.Color(4294374645L);
    private static final long OdooDarkSurface = ColorKt.Color(4280162845L);
    private static final long OdooError = ColorKt.Color(4289930782L);
    /**
     * Chosen on each composition by the dark flag.
     */
    private static final ColorScheme LightColors;
    private static final ColorScheme DarkColors;

    static {
        long white = ColorCompanion.White;
        // The light scheme passes only some of its slots. The trailing integer is the
        // default-argument mask that tells lightColorScheme which parameters keep the library
        // defaults.
        LightColors = ColorSchemeKt.lightColorScheme(BrandPrimary, white, BrandPrimaryContainer, BrandOnPrimaryContainer, OdooTeal, white,
                OdooSurface, ColorKt.Color(4280032028L), white, ColorKt.Color(4280032028L), ColorKt.Color(4293781739L),
                ColorKt.Color(4283057480L), OdooError, ColorKt.Color(4290359221L), -71819376);
        // Dark slots that are not set here come from ColorDarkTokens, so the constructor below
        // receives every argument explicitly.
        long darkPrimary = ColorKt.Color(4285520071L);
        long darkOnPrimary = ColorKt.Color(4278204208L);
        long darkPrimaryContainer = ColorKt.Color(4278210630L);
        long darkOnPrimaryContainer = ColorKt.Color(4287624674L);
        long darkSecondary = ColorKt.Color(4286566868L);
        long darkOnSecondary = ColorKt.Color(4278203962L);
        long darkOnBackground = ColorKt.Color(4293780970L);
        long darkSurface = ColorKt.Color(4280688932L);
        long darkOnSurface = ColorKt.Color(4293780970L);
        long darkSurfaceVariant = ColorKt.Color(4282004279L);
        long darkOnSurfaceVariant = ColorKt.Color(4291806667L);
        long darkOutline = ColorKt.Color(4287595401L);
        long darkError = ColorKt.Color(4294097077L);
        long inversePrimary = ColorDarkTokens.InversePrimary;
        long secondaryContainer = ColorDarkTokens.SecondaryContainer;
        long onSecondaryContainer = ColorDarkTokens.OnSecondaryContainer;
        long tertiary = ColorDarkTokens.Tertiary;
        long onTertiary = ColorDarkTokens.OnTertiary;
        long tertiaryContainer = ColorDarkTokens.TertiaryContainer;
        long onTertiaryContainer = ColorDarkTokens.OnTertiaryContainer;
        long inverseSurface = ColorDarkTokens.InverseSurface;
        long inverseOnSurface = ColorDarkTokens.InverseOnSurface;
        long onError = ColorDarkTokens.OnError;
        long errorContainer = ColorDarkTokens.ErrorContainer;
        long onErrorContainer = ColorDarkTokens.OnErrorContainer;
        long outlineVariant = ColorDarkTokens.OutlineVariant;
        long scrim = ColorDarkTokens.Scrim;
        long surfaceBright = ColorDarkTokens.SurfaceBright;
        long surfaceContainerHigh = ColorDarkTokens.SurfaceContainerHigh;
        long surfaceContainerHighest = ColorDarkTokens.SurfaceContainerHighest;
        long surfaceContainerLow = ColorDarkTokens.SurfaceContainerLow;
        long surfaceContainerLowest = ColorDarkTokens.SurfaceContainerLowest;
        long surfaceDim = ColorDarkTokens.SurfaceDim;
        long surfaceContainer = ColorDarkTokens.SurfaceContainer;
        long primaryFixed = ColorDarkTokens.PrimaryFixed;
        long primaryFixedDim = ColorDarkTokens.PrimaryFixedDim;
        long onPrimaryFixed = ColorDarkTokens.OnPrimaryFixed;
        long onPrimaryFixedVariant = ColorDarkTokens.OnPrimaryFixedVariant;
        long secondaryFixed = ColorDarkTokens.SecondaryFixed;
        long secondaryFixedDim = ColorDarkTokens.SecondaryFixedDim;
        long onSecondaryFixed = ColorDarkTokens.OnSecondaryFixed;
        long onSecondaryFixedVariant = ColorDarkTokens.OnSecondaryFixedVariant;
        long tertiaryFixed = ColorDarkTokens.TertiaryFixed;
        long tertiaryFixedDim = ColorDarkTokens.TertiaryFixedDim;
        long onTertiaryFixed = ColorDarkTokens.OnTertiaryFixed;
        long onTertiaryFixedVariant = ColorDarkTokens.OnTertiaryFixedVariant;
        // The arguments follow the ColorScheme constructor order. The dark-surface constant fills
        // the background slot, and darkPrimary is passed a second time as the surface tint.
        DarkColors = new ColorScheme(darkPrimary, darkOnPrimary, darkPrimaryContainer, darkOnPrimaryContainer, inversePrimary,
                darkSecondary, darkOnSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                onTertiaryContainer, OdooDarkSurface, darkOnBackground, darkSurface, darkOnSurface, darkSurfaceVariant,
                darkOnSurfaceVariant, darkPrimary, inverseSurface, inverseOnSurface, darkError, onError, errorContainer,
                onErrorContainer, darkOutline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh,
                surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, primaryFixed, primaryFixedDim,
                onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant,
                tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }
    
    /**
     * 为 Material 组件提供应用主题；未指定时跟随系统深色模式。
     */
    public static final void TelroVanTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1803110145);
        int dirty;
        if ((changed & 6) == 0) {
            // A defaulted darkTheme is marked same whatever its value, because the real value is
            // derived further down.
            dirty = ((defaults & 1) == 0 && impl.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // content is compared by instance, so a new lambda object counts as a change.
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            impl.startDefaults();
            // On a forced restart with valid defaults, the darkTheme passed back by the restart
            // lambda is already resolved, so Configuration is not read again.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else if ((defaults & 1) != 0) {
                // uiMode 的夜间模式位
                if ((((Configuration) impl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    darkTheme = true;
                } else {
                    darkTheme = false;
                }
                // Clearing the slot marks the derived flag as uncertain for later comparisons.
                dirty &= ~0xe;
            }
            impl.endDefaults();
            // dirty << 6 & 0x1c00 moves content's bits into MaterialTheme's fourth slot, and 0x180
            // marks the third slot, typography, as static.
            MaterialThemeKt.MaterialTheme(darkTheme ? DarkColors : LightColors, null, new Typography(), content, impl,
                    dirty << 6 & 0x1c00 | 0x180);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            // Captures the resolved flag so that a restart reuses it unless the defaults are
            // invalid.
            boolean finalDarkTheme = darkTheme;
            scope.block = (nextComposer, nextChanged) -> TelroVanTheme$lambda$0(finalDarkTheme, content, changed, defaults,
                    (Composer) nextComposer, (Integer) nextChanged);
        }
    }

    private static final Unit TelroVanTheme$lambda$0(boolean darkTheme, Function2 content, int changed, int defaults, Composer composer,
            int force) {
        // Sets the force bit and keeps the original defaults mask.
        TelroVanTheme(darkTheme, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
    
    /**
     * 品牌主色，也用于版权声明中的链接。
     */
    public static final long getBrandPrimary() {
        return BrandPrimary;
    }
    
    /**
     * Like the other getters, this returns the packed long form of the color rather than a wrapper
     * object.
     */
    public static final long getBrandPrimaryDark() {
        return BrandPrimaryDark;
    }
    
    public static final long getBrandPrimaryContainer() {
        return BrandPrimaryContainer;
    }
    
    public static final long getBrandOnPrimaryContainer() {
        return BrandOnPrimaryContainer;
    }
    
    public static final long getOdooTeal() {
        return OdooTeal;
    }
    
    public static final long getOdooSurface() {
        return OdooSurface;
    }
    
    public static final long getOdooDarkSurface() {
        return OdooDarkSurface;
    }
    
    public static final long getOdooError() {
        return OdooError;
    }
}
