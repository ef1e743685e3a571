package cn.telrovan.mobile.core.design;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.text.StringsKt;

import unnamed.AlignmentCompanion;
import unnamed.AnnotatedString;
import unnamed.AnnotatedStringBuilder;
import unnamed.BoxKt;
import unnamed.ClickableKt;
import unnamed.ColorScheme;
import unnamed.ColorSchemeKt;
import unnamed.ComposeUiNodeCompanion;
import unnamed.ComposedModifierKt;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.FontWeight;
import unnamed.Function0;
import unnamed.ImageKt;
import unnamed.LayoutNode;
import unnamed.LinkAnnotationUrl;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableRange;
import unnamed.PainterResources_androidKt;
import unnamed.ProvidableCompositionLocal;
import unnamed.RecomposeScopeImpl;
import unnamed.RecomposeScopeImplKt;
import unnamed.SizeKt;
import unnamed.SpanStyle;
import unnamed.TextKt;
import unnamed.TextLinkStyles;
import unnamed.TextStyle;
import unnamed.Typography;
import unnamed.TypographyKt;
import unnamed.Updater;

public final class ComponentsKt {
    private static final String BRAND_HOST = "www.vendor.example";
    /**
     * Target address of that link.
     */
    public static final String BRAND_SITE = "https://www.vendor.example";

    /**
     * 品牌标识：显示应用 Logo，可选点击回调。
     */
    public static final void AppMark(Modifier modifier, int size, Function0 onClick, Composer composer, int changed, int defaults) {
        // dirty collects one 3-bit slot per parameter: 2 means same, 4 means different and 6 means
        // static. A parameter the caller left defaulted counts as static.
        int dirty = changed;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1267038166);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= impl.changed(size) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        if (onClickDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onClick) ? 256 : 128;
        }
        Function0 clickHandler;
        // The body runs when forced or when any slot is marked different. 0x93 masks bit 0 plus
        // the low bit of all three slots, and 146 is the result when each slot is same or static
        // and the force bit is clear.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier emptyModifier = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier = emptyModifier;
            }
            if (sizeDefault != 0) {
                // The default edge length of 64 dp sizes both the box and the image.
                size = 64;
            }
            if (onClickDefault != 0) {
                clickHandler = null;
            } else {
                clickHandler = onClick;
            }
            float sizeDp = size;
            // clickable is chained only for a non-null handler, so a mark without a callback gets
            // no click handling.
            Modifier boxModifier = SizeKt.size(modifier, sizeDp)
                    .then(clickHandler != null ? ClickableKt.clickable(emptyModifier, false, null, clickHandler, 15) : emptyModifier);
            // This line and the node steps after it are an inlined Box with top-start alignment.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentCompanion.TopStart, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, boxModifier);
            impl.startReusableNode();
            // A fresh LayoutNode is made only while the composer is inserting, and an existing
            // node is reused when recomposing.
            if (impl.inserting) {
                impl.createNode(LayoutNode.Constructor);
            } else {
                impl.useNode();
            }
            Updater.set(impl, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy);
            Updater.set(impl, ComposeUiNodeCompanion.SetResolvedCompositionLocals, localMap);
            Integer boxedKeyHash = keyHash;
            Updater.set(impl, ComposeUiNodeCompanion.SetCompositeKeyHash, boxedKeyHash);
            Updater.commit(impl);
            Updater.set(impl, ComposeUiNodeCompanion.SetModifier, materialized);
            // The logo is drawn at the same size as the box and has no content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(impl, R.drawable.app_logo), SizeKt.size(emptyModifier, sizeDp), null, null,
                    0.0F, impl, 56);
            // Closes the node opened by startReusableNode.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
            // When the body is skipped, the raw argument is kept so that the restart lambda passes
            // it back unchanged.
            clickHandler = onClick;
        }
        Modifier finalModifier = modifier;
        int finalSize = size;
        // Returns null when nothing in this group can trigger recomposition, and then no restart
        // lambda is stored.
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            Function0 finalOnClick = clickHandler;
            scope.block = (nextComposer, nextChanged) -> AppMark$lambda$1(finalModifier, finalSize, finalOnClick, changed, defaults,
                    (Composer) nextComposer, (Integer) nextChanged);
        }
    }

    private static final Unit AppMark$lambda$1(Modifier modifier, int size, Function0 onClick, int changed, int defaults, Composer composer,
            int force) {
        // Sets the force bit so the call always runs its body, and keeps the original defaults
        // mask.
        AppMark(modifier, size, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * 版权声明，其中的品牌域名以品牌主色链接到 [BRAND_SITE]。
     */
    public static final void CopyrightText_FNF3uiM(Modifier modifier, TextStyle style, long color, Composer composer, int changed, int defaults) {
        int dirty = changed;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1315858564);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        TextStyle currentStyle;
        // A defaulted style or color is marked same (16 or 128) rather than static, because its
        // default comes from a composition local and is resolved later.
        if ((changed & 0x30) == 0) {
            int styleBits;
            if ((defaults & 2) == 0) {
                currentStyle = style;
                if (impl.changed(style)) {
                    styleBits = 32;
                } else {
                    styleBits = 16;
                }
            } else {
                currentStyle = style;
                styleBits = 16;
            }
            dirty |= styleBits;
        } else {
            currentStyle = style;
        }
        if ((changed & 0x180) == 0) {
            int colorBits;
            if ((defaults & 4) == 0 && impl.changed(color)) {
                colorBits = 256;
            } else {
                colorBits = 128;
            }
            dirty |= colorBits;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            impl.startDefaults();
            // On a forced restart with valid defaults, the values carried in by the restart lambda
            // already hold the resolved defaults. The defaults group is skipped, and only the
            // dirty slots are cleared.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                currentModifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : currentModifier;
                if ((defaults & 2) != 0) {
                    // The default style is labelSmall from the theme typography. Clearing the slot
                    // marks it uncertain, so Text compares it itself.
                    currentStyle = ((Typography) impl.consume(TypographyKt.LocalTypography)).labelSmall;
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    // The default color is onSurfaceVariant from the current color scheme, with
                    // its slot cleared for the same reason.
                    color = ((ColorScheme) impl.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant;
                    dirty &= ~0x380;
                }
            }
            impl.endDefaults();
            AppStrings strings = (AppStrings) impl.consume(AppStringsKt.getLocalAppStrings());
            boolean stringsChanged = impl.changed(strings);
            Object remembered = impl.rememberedValue();
            // The annotated text is built on the first pass, when the Empty sentinel is returned,
            // or when the AppStrings instance changes. Otherwise the remembered string is reused.
            if (stringsChanged || remembered == ComposerCompanion.Empty) {
                AnnotatedStringBuilder builder = new AnnotatedStringBuilder();
                String copyright = strings.getCopyright();
                int hostIndex = StringsKt.indexOf(copyright, BRAND_HOST, 0, false);
                StringBuilder text = builder.text;
                // Without the host, the whole text is plain and nothing in it is clickable.
                if (hostIndex < 0) {
                    text.append(copyright);
                } else {
                    text.append(copyright.substring(0, hostIndex));
                    LinkAnnotationUrl link = new LinkAnnotationUrl(BRAND_SITE,
                            new TextLinkStyles(new SpanStyle(TelroVanThemeKt.getBrandPrimary(), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, 65534), null, null, null));
                    // The range opens at the current text length, right after the prefix. Its end
                    // is fixed when it is popped.
                    MutableRange range = new MutableRange(link, text.length(), 0, 12);
                    ArrayList styleStack = builder.styleStack;
                    styleStack.add(range);
                    builder.annotations.add(range);
                    int linkIndex = styleStack.size() - 1;
                    StringBuilder appended;
                    try {
                        appended = text.append(BRAND_HOST);
                    } finally {
                        // Popping in finally closes the link range at the end of the appended host
                        // and keeps the builder's style stack balanced, even if append throws.
                        builder.pop(linkIndex);
                    }
                    // Moves past the host so that only the text after it is appended as plain.
                    hostIndex += BRAND_HOST.length();
                    appended.append(copyright.substring(hostIndex));
                }
                remembered = builder.toAnnotatedString();
                impl.updateRememberedValue(remembered);
            }
            // The flags are remapped into Text's slots. Modifier bits move to its second slot,
            // color bits stay in its third, and style bits move to the style slot in the second
            // flags word.
            TextKt.Text((AnnotatedString) remembered, currentModifier, color, 0L, 0L, 0L, 0, false, 0, 0, null, null, currentStyle, impl,
                    dirty << 3 & 0x70 | dirty & 0x380, dirty << 21 & 0xe000000);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            TextStyle finalStyle = currentStyle;
            long finalColor = color;
            scope.block = (nextComposer, nextChanged) -> CopyrightText_FNF3uiM$lambda$5(finalModifier, finalStyle, finalColor, changed,
                    defaults, (Composer) nextComposer, (Integer) nextChanged);
        }
    }

    private static final Unit CopyrightText_FNF3uiM$lambda$5(Modifier modifier, TextStyle style, long color, int changed, int defaults,
            Composer composer, int force) {
        CopyrightText_FNF3uiM(modifier, style, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * 页面标题，可带副标题。
     */
    public static final void ScreenTitle(String text, String subtitle, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1733843902);
        int dirty;
        // text has no default, so its slot is checked unless the caller has already set it.
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int subtitleDefault = defaults & 2;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            currentSubtitle = subtitle;
        } else if ((changed & 0x30) == 0) {
            currentSubtitle = subtitle;
            dirty |= impl.changed(subtitle) ? 32 : 16;
        } else {
            currentSubtitle = subtitle;
        }
        // With two parameters, the mask checks bit 0 and the low bits of two slots.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            ProvidableCompositionLocal localTypography = TypographyKt.LocalTypography;
            TextStyle titleStyle = ((Typography) impl.consume(localTypography)).headlineSmall;
            FontWeight titleWeight = FontWeight.SemiBold;
            ProvidableCompositionLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
            // The title uses headlineSmall at SemiBold weight in onBackground. dirty & 0xe hands
            // text's change bits to Text.
            TextKt.Text(text, null, ((ColorScheme) impl.consume(localColorScheme)).onBackground, 0L, titleWeight, 0L, 0L, 0, false, 0, 0,
                    titleStyle, impl, dirty & 0xe | 0x180000, 0, 131002);
            if (currentSubtitle != null) {
                // Separate group keys for "with subtitle" and "without subtitle" let the composer
                // treat adding or removing it as a structural change.
                impl.startReplaceGroup(1667304847);
                TextStyle subtitleStyle = ((Typography) impl.consume(localTypography)).bodyMedium;
                // dirty >> 3 & 0xe moves the subtitle's bits into Text's first slot.
                TextKt.Text(currentSubtitle, null, ((ColorScheme) impl.consume(localColorScheme)).onSurfaceVariant, 0L, null, 0L, 0L, 0,
                        false, 0, 0, subtitleStyle, impl, dirty >> 3 & 0xe, 0, 131066);
            } else {
                impl.startReplaceGroup(1664560324);
            }
            impl.end(false);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = impl.endRestartGroup();
        if (scope != null) {
            String finalSubtitle = currentSubtitle;
            scope.block = (nextComposer, nextChanged) -> ScreenTitle$lambda$6(text, finalSubtitle, changed, defaults,
                    (Composer) nextComposer, (Integer) nextChanged);
        }
    }

    private static final Unit ScreenTitle$lambda$6(String text, String subtitle, int changed, int defaults, Composer composer, int force) {
        // Sets the force bit for the call and keeps the original defaults mask.
        ScreenTitle(text, subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
