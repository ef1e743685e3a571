package cn.telrovan.mobile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.core.design.AppStringsKt;
import cn.telrovan.mobile.core.design.ComponentsKt;

import kotlin.Unit;

import unnamed.AboutContentLambda;
import unnamed.Action;
import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.AppStringsLambda;
import unnamed.AppThemeValues;
import unnamed.Arrangements;
import unnamed.BackArrowIcon;
import unnamed.BinaryLambdas;
import unnamed.ChangedFlags;
import unnamed.ClickableModifier;
import unnamed.ColorLocals;
import unnamed.ColorPalette;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.ContextLambda;
import unnamed.FillModifier;
import unnamed.HorizontalAlignment;
import unnamed.IconButtonView;
import unnamed.IconView;
import unnamed.LayoutNodeFactory;
import unnamed.LocalValues;
import unnamed.ModifierBase;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.NodeSetters;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.RestartLambda;
import unnamed.RestartScope;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.ScreenInsets;
import unnamed.SharedCalls;
import unnamed.SizeModifiers;
import unnamed.SpacerLayout;
import unnamed.SurfaceLayout;
import unnamed.TextLabel;
import unnamed.TextStyling;
import unnamed.TextWeight;
import unnamed.UiModifier;
import unnamed.UiNode;
import unnamed.VerticalAlignment;

public final class AboutScreenKt {
    /**
     * The int i carries change flags from the caller: bits 1-2 describe onBack, and bits 0-1
     * decide whether the body may be skipped.
     */
    public static final void AboutScreen(Action onBack, Composer composer, int i) {
        int i2;
        // Rejects a null onBack with a NullPointerException before any group is opened.
        onBack.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group; both branches below must reach endRestartGroup so the group is
        // closed whether the body ran or was skipped.
        composerImpl.startRestartGroup(-1903130455);
        // When the caller left onBack's bits empty, the method compares onBack itself: 4 marks it
        // changed, 2 unchanged. Example: i = 0 with an unchanged onBack gives i2 = 2, so (i2 & 3)
        // == 2 and the body may be skipped.
        if ((i & 6) == 0) {
            boolean backChanged = composerImpl.changed(onBack);
            i2 = (backChanged ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Runs the body unless the flags report no change and bit 0 is clear; bit 0 is set by the
        // restart path (i | 1) to force a run. When skipped, the composer keeps the previous
        // output.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            AppStrings strings = (AppStrings) composerImpl.consume(AppStringsKt.getLocalAppStrings());
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            // The click action is rebuilt only when the context differs from the last composition
            // or nothing has been remembered yet. While the context stays the same, the same
            // action instance is passed down.
            boolean contextChanged = composerImpl.changed(context);
            Object remembered = composerImpl.rememberedValue();
            if (contextChanged || remembered == ComposerCompanion.Empty) {
                remembered = new ContextLambda(context, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            Action openWebsiteAction = (Action) remembered;
            // Fills the whole screen with the palette's background colour. The content lambda
            // captures onBack, the strings and the remembered action, and its fixed key keeps the
            // lambda's identity across recompositions.
            SurfaceLayout.surface(SizeModifiers.fillMaxSize, null, ((ColorPalette) composerImpl.consume(ColorLocals.localColors)).background, 0L, 0.0f, ComposableLambdas.composableLambda(-358655442, new AboutContentLambda(onBack, strings, openWebsiteAction), composerImpl), composerImpl, 12582918, 122);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to rerun. Otherwise the scope's block
        // is set from onBack and the original flags, so a later recomposition can call back in.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambda(onBack, i, (byte) 0);
        }
    }

    /**
     * Asks the system to open the fixed website address with a view intent started from the given
     * context.
     */
    private static final Unit AboutScreen$lambda$1$lambda$0(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appvendor.example")));
        return Unit.INSTANCE;
    }

    /**
     * Body of the surface. It nests three layout nodes: the screen column, then the top-bar row
     * and the content column inside it. Each node follows the same order: compute the policy, key
     * hash, locals and materialized modifier; start a reusable node; create or reuse it; then set
     * policy, locals, key hash and modifier. Each end(true) closes the most recently opened node.
     */
    private static final Unit AboutScreen$lambda$6(Action onBack, AppStrings strings, Action openWebsiteAction, Composer composer, int i) {
        // Same skip rule as AboutScreen: bits 0-1 equal to 2 mean the caller reported no change.
        boolean hasChanges = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, hasChanges)) {
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // Pads the full-size modifier by the status bar inset and then by the navigation bar
            // inset, so content stays clear of both system bars.
            UiModifier screenModifier = ScreenInsets.padding(ScreenInsets.padding(fillMaxSize, ScreenInsets.statusBars), ScreenInsets.navigationBars);
            ColumnMeasurePolicy screenPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            // Folds the composer's long key hash to an int for the node, read before the node
            // starts so it reflects this position in the composition.
            int screenKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues screenLocals = composerImpl.currentCompositionLocalMap();
            UiModifier screenMaterialized = ModifierMaterializer.materialize(composerImpl, screenModifier);
            UiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeConstructor = LayoutNodeFactory.constructor;
            // On the first composition the composer is inserting, so a new node is built from the
            // constructor. On later passes the existing node is reused and only the setters below
            // update it.
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            BinaryLambdas setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, screenPolicy);
            BinaryLambdas setLocals = NodeSetters.setCompositionLocalMap;
            NodeUpdater.set(composerImpl, setLocals, screenLocals);
            Integer screenKeyHashValue = screenKeyHash;
            BinaryLambdas setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.set(composerImpl, setKeyHash, screenKeyHashValue);
            // The outer node applies its key hash with set plus flush. The two inner nodes do the
            // same step through SharedCalls.updateCompositeKeyHash.
            NodeUpdater.flush(composerImpl);
            BinaryLambdas setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composerImpl, setModifier, screenMaterialized);
            // Top bar: back button and title
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Full width with 8 of padding. The row starts from the leading edge and aligns its
            // children on their vertical centres.
            UiModifier topBarModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth, 8.0f);
            RowMeasurePolicy topBarPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int topBarKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues topBarLocals = composerImpl.currentCompositionLocalMap();
            UiModifier topBarMaterialized = ModifierMaterializer.materialize(composerImpl, topBarModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, topBarPolicy);
            NodeUpdater.set(composerImpl, setLocals, topBarLocals);
            SharedCalls.updateCompositeKeyHash(topBarKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, topBarMaterialized);
            // The back button calls onBack directly. Its icon is a keyed lambda that draws the
            // back arrow with the back label from the string table.
            IconButtonView.iconButton(onBack, null, false, null, null, ComposableLambdas.composableLambda(-1257532762, new AppStringsLambda(strings, (byte) 0), composerImpl), composerImpl, 1572864, 62);
            String about = strings.getAbout();
            TextStyling titleStyle = AppThemeValues.typography(composerImpl).titleLarge;
            TextWeight bold = TextWeight.bold;
            // The title uses the theme's large title style in bold.
            TextLabel.text(about, null, 0L, 0L, bold, 0L, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1572864, 0, 131006);
            // Closes the top-bar row; the screen column stays open so the content column becomes
            // its second child.
            composerImpl.end(true);
            // Centered content: logo, name, version, website and copyright
            UiModifier contentModifier = PaddingModifiers.paddingSymmetric(fillMaxSize, 24.0f, 0.0f, 2);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy contentPolicy = ColumnLayout.measurePolicy(Arrangements.center, centerHorizontally, composerImpl, 54);
            int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues contentLocals = composerImpl.currentCompositionLocalMap();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composerImpl, contentModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composerImpl, setLocals, contentLocals);
            SharedCalls.updateCompositeKeyHash(contentKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, contentMaterialized);
            // The logo is drawn at size 110 and runs the remembered action on click, the same
            // action the link text below uses.
            ComponentsKt.AppMark(null, 110, openWebsiteAction, composerImpl, 48, 1);
            ModifierBase modifier = ModifierBase.INSTANCE;
            SpacerLayout.spacer(composerImpl, SizeModifiers.height(modifier, 20.0f));
            TextLabel.text("TelroVan", null, 0L, 0L, bold, 0L, 0L, 0, false, 0, 0, AppThemeValues.typography(composerImpl).headlineSmall, composerImpl, 1572870, 0, 131006);
            // Joins the localized version label, a space, the version name and the version code in
            // full-width parentheses; name and code come from BuildConfig at build time.
            String versionText = strings.getVersion() + " " + BuildConfig.VERSION_NAME + "（" + BuildConfig.VERSION_CODE + "）";
            TextStyling versionStyle = AppThemeValues.typography(composerImpl).bodyMedium;
            long versionColor = AppThemeValues.colors(composerImpl).onSurfaceVariant;
            // The single non-zero padding of 6 separates the version line from the product name
            // above it.
            TextLabel.text(versionText, PaddingModifiers.paddingEach(modifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), versionColor, 0L, null, 0L, 0L, 0, false, 0, 0, versionStyle, composerImpl, 48, 0, 131064);
            SpacerLayout.spacer(composerImpl, SizeModifiers.height(modifier, 24.0f));
            TextStyling linkStyle = AppThemeValues.typography(composerImpl).bodyLarge;
            long linkColor = AppThemeValues.colors(composerImpl).primary;
            // The link text is clickable, runs the same remembered action as the logo, and uses
            // the theme's primary colour.
            TextLabel.text("www.appvendor.example", ClickableModifier.clickable(modifier, false, null, openWebsiteAction, 15), linkColor, 0L, null, 0L, 0L, 0, false, 0, 0, linkStyle, composerImpl, 6, 0, 131064);
            TextStyling copyrightStyle = AppThemeValues.typography(composerImpl).bodySmall;
            long copyrightColor = AppThemeValues.colors(composerImpl).onSurfaceVariant;
            TextLabel.text("© 2009-2026 www.appvendor.example · 示例科技", PaddingModifiers.paddingEach(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13), copyrightColor, 0L, null, 0L, 0L, 0, false, 0, 0, copyrightStyle, composerImpl, 54, 0, 131064);
            // Closes the content column; the next end closes the screen column opened first. There
            // must be exactly one end(true) for each of the three nodes started above.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Icon content for the back button: the back arrow, labelled with the back text from the
     * string table.
     */
    private static final Unit AboutScreen$lambda$6$lambda$5$lambda$3$lambda$2(AppStrings strings, Composer composer, int i) {
        boolean hasChanges = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, hasChanges)) {
            IconView.icon(BackArrowIcon.get(), strings.getBack(), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart body: reruns AboutScreen with bit 0 of the flags set, so the body runs instead of
     * being skipped. ChangedFlags.update adjusts the flags before they are passed on.
     */
    private static final Unit AboutScreen$lambda$7(Action onBack, int i, Composer composer, int i2) {
        AboutScreen(onBack, composer, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders let code outside this class reach the private bodies; each passes its
     * arguments through unchanged.
     */
    public static Unit aboutBackIcon(AppStrings strings, Composer composer, int i) {
        return AboutScreen$lambda$6$lambda$5$lambda$3$lambda$2(strings, composer, i);
    }

    public static Unit aboutScreenRestart(Action onBack, int i, Composer composer, int i2) {
        return AboutScreen$lambda$7(onBack, i, composer, i2);
    }

    public static Unit aboutScreenContent(Action onBack, AppStrings strings, Action openWebsiteAction, Composer composer, int i) {
        return AboutScreen$lambda$6(onBack, strings, openWebsiteAction, composer, i);
    }

    public static Unit openWebsite(Context context) {
        return AboutScreen$lambda$1$lambda$0(context);
    }
}
