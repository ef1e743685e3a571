/*
 * Holds three keyed composable lambdas that draw settings icons, plus the private bodies behind
 * them. Each body builds its 24 by 24 vector icon the first time it runs and stores it in a static
 * holder field. Every later run draws the cached vector instead of rebuilding it. The lambdas are
 * created in static initializers with fixed keys and returned by getters on the single INSTANCE.
 * The public static methods forward to the drawing bodies.
 */
package cn.telrovan.mobile;

import java.util.ArrayList;

import kotlin.Unit;

import unnamed.BinaryFunction;
import unnamed.BinaryLambdas;
import unnamed.BrowserUpdatedIconHolder;
import unnamed.ColorValues;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ExitToAppIconHolder;
import unnamed.IconView;
import unnamed.InfoIconHolder;
import unnamed.KeyedComposableLambda;
import unnamed.PathCommands;
import unnamed.ReflectiveCurveNode;
import unnamed.SolidFill;
import unnamed.VectorBuilder;
import unnamed.VectorIcon;

public final class ComposableSingletons$SettingsScreenKt {
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    /**
     * Each lambda gets a fixed key so its identity stays the same across compositions.
     */
    private static BinaryFunction browserUpdatedIconLambda = new KeyedComposableLambda(467397818, false, new BinaryLambdas((byte) 12));
    private static BinaryFunction infoIconLambda = new KeyedComposableLambda(2060678371, false, new BinaryLambdas((byte) 13));
    private static BinaryFunction exitToAppIconLambda = new KeyedComposableLambda(1924651074, false, new BinaryLambdas((byte) 14));

    /**
     * Public forwarders to the private drawing bodies, callable from outside the class.
     */
    public static Unit exitToAppIcon(Composer composer, int i) {
        return drawExitToAppIcon(composer, i);
    }

    public static Unit browserUpdatedIcon(Composer composer, int i) {
        return drawBrowserUpdatedIcon(composer, i);
    }

    public static Unit infoIcon(Composer composer, int i) {
        return drawInfoIcon(composer, i);
    }

    private static final Unit drawExitToAppIcon(Composer composer, int i) {
        // Skip rule: bits 0-1 equal to 2 mean the caller reported no change, so the body is
        // skipped unless bit 0 forces it.
        boolean hasChanges = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, hasChanges)) {
            VectorIcon icon = ExitToAppIconHolder.cached;
            // Builds the vector only while the holder is empty; once the holder is set, later
            // calls reuse the same vector.
            if (icon == null) {
                // Size and viewport are both 24 by 24, so the path coordinates below are in icon
                // units.
                VectorBuilder builder = new VectorBuilder("Filled.ExitToApp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(ColorValues.black);
                PathCommands path = new PathCommands((byte) 1);
                // First subpath is a right-pointing arrow. Its shaft runs from x 3 to 12.67
                // between y 11 and 13, and its head tips at (16.5, 12).
                path.moveTo(10.09f, 15.59f);
                path.lineTo(11.5f, 17.0f);
                path.lineToRelative(5.0f, -5.0f);
                path.lineToRelative(-5.0f, -5.0f);
                path.lineToRelative(-1.41f, 1.41f);
                path.lineTo(12.67f, 11.0f);
                path.horizontalLineTo(3.0f);
                path.verticalLineToRelative(2.0f);
                path.horizontalLineToRelative(9.67f);
                path.lineToRelative(-2.58f, 2.59f);
                path.close();
                // Second subpath is a rounded frame from (3, 3) to (21, 21). Its left edge has a
                // gap between y 9 and 15 where the arrow passes through.
                path.moveTo(19.0f, 3.0f);
                path.horizontalLineTo(5.0f);
                path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.verticalLineToRelative(4.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineTo(5.0f);
                path.horizontalLineToRelative(14.0f);
                path.verticalLineToRelative(14.0f);
                path.horizontalLineTo(5.0f);
                path.verticalLineToRelative(-4.0f);
                path.horizontalLineTo(3.0f);
                path.verticalLineToRelative(4.0f);
                path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                path.horizontalLineToRelative(14.0f);
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.verticalLineTo(5.0f);
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                ExitToAppIconHolder.cached = icon;
            }
            // Draws the cached icon with a null second argument, so no label is attached.
            IconView.icon(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit drawInfoIcon(Composer composer, int i) {
        boolean hasChanges = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, hasChanges)) {
            VectorIcon icon = InfoIconHolder.cached;
            if (icon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(ColorValues.black);
                PathCommands path = new PathCommands((byte) 1);
                // Traces a circle of radius 10 centred at (12, 12). One explicit curve reaches the
                // left point, then reflective curves pass through the bottom and right points, and
                // the last reflective node returns to the top.
                path.moveTo(12.0f, 2.0f);
                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                // The final quarter is appended straight to the node list before close, so it
                // follows the two reflective curves in order.
                ReflectiveCurveNode node = new ReflectiveCurveNode(17.52f, 2.0f, 12.0f, 2.0f);
                ArrayList nodes = path.nodes;
                nodes.add(node);
                path.close();
                // A vertical bar from (11, 11) to (13, 17).
                path.moveTo(13.0f, 17.0f);
                path.horizontalLineToRelative(-2.0f);
                path.verticalLineToRelative(-6.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineToRelative(6.0f);
                path.close();
                // A square dot from (11, 7) to (13, 9) above the bar.
                path.moveTo(13.0f, 9.0f);
                path.horizontalLineToRelative(-2.0f);
                path.lineTo(11.0f, 7.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineToRelative(2.0f);
                path.close();
                // The local list nodes is path.nodes, so it holds every segment added through the
                // path methods as well as the one added by hand.
                VectorBuilder.addPath(builder, nodes, fill);
                icon = builder.build();
                InfoIconHolder.cached = icon;
            }
            IconView.icon(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit drawBrowserUpdatedIcon(Composer composer, int i) {
        boolean hasChanges = (i & 3) != 2;
        int flags = i & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, hasChanges)) {
            VectorIcon icon = BrowserUpdatedIconHolder.cached;
            if (icon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.BrowserUpdated", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                SolidFill fill = new SolidFill(ColorValues.black);
                PathCommands path = new PathCommands((byte) 1);
                // First subpath is a monitor outline with a stand at the bottom. The frame is open
                // at the top right, from x 12 to 22 and down to y 13, leaving room for the arrow.
                path.moveTo(22.0f, 13.0f);
                path.verticalLineToRelative(3.0f);
                path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                path.horizontalLineToRelative(-3.0f);
                path.lineToRelative(1.0f, 1.0f);
                path.verticalLineToRelative(2.0f);
                path.horizontalLineTo(6.0f);
                path.verticalLineToRelative(-2.0f);
                path.lineToRelative(1.0f, -1.0f);
                path.horizontalLineTo(4.0f);
                path.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                path.verticalLineTo(5.0f);
                path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                path.lineToRelative(8.0f, 0.0f);
                path.verticalLineToRelative(2.0f);
                path.lineTo(4.0f, 5.0f);
                path.verticalLineToRelative(11.0f);
                path.horizontalLineToRelative(16.0f);
                path.verticalLineToRelative(-3.0f);
                path.horizontalLineTo(22.0f);
                path.close();
                // Second subpath is a downward arrow with its shaft from x 14 to 16, starting at y
                // 3, and its tip at (15, 15).
                path.moveTo(15.0f, 15.0f);
                path.lineToRelative(-5.0f, -5.0f);
                path.horizontalLineToRelative(4.0f);
                path.verticalLineTo(3.0f);
                path.horizontalLineToRelative(2.0f);
                path.verticalLineToRelative(7.0f);
                path.horizontalLineToRelative(4.0f);
                path.lineTo(15.0f, 15.0f);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                icon = builder.build();
                BrowserUpdatedIconHolder.cached = icon;
            }
            IconView.icon(icon, null, null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the same lambda instance on every call; the method names carry the
     * lambda keys.
     */
    public final BinaryFunction getLambda$467397818$app() {
        return browserUpdatedIconLambda;
    }

    public final BinaryFunction getLambda$2060678371$app() {
        return infoIconLambda;
    }

    public final BinaryFunction getLambda$1924651074$app() {
        return exitToAppIconLambda;
    }
}
