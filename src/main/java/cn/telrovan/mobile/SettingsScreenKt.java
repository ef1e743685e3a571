/*
 * Builds a settings screen through a composer API. SettingsScreen creates a remembered boolean
 * flag, showExitDialog, and an outer container. That container's content, settingsColumnContent,
 * emits a header with onBack and a list of SettingItem and LanguageRow entries. The list's exit
 * entry sets the flag true, and the confirmation dialog's callbacks set it false. Language picks
 * go out only as "zh" or "en" through onLanguageChange. Each composable body stores a restart
 * callback on the scope returned by r(), and the public static methods at the end forward to the
 * private bodies and click lambdas.
 */
package cn.telrovan.mobile;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

import cn.telrovan.mobile.core.design.AppStrings;
import cn.telrovan.mobile.core.design.AppStringsKt;

import java.io.File;

import kotlin.Unit;

import unnamed.a24;
import unnamed.ad4;
import unnamed.aw0;
import unnamed.bf;
import unnamed.bk0;
import unnamed.c3;
import unnamed.c70;
import unnamed.ca4;
import unnamed.e04;
import unnamed.em2;
import unnamed.en;
import unnamed.f;
import unnamed.fd1;
import unnamed.fn;
import unnamed.fx0;
import unnamed.gj3;
import unnamed.h;
import unnamed.i43;
import unnamed.ia0;
import unnamed.j30;
import unnamed.ju0;
import unnamed.k43;
import unnamed.l30;
import unnamed.ln2;
import unnamed.lu0;
import unnamed.lw3;
import unnamed.m24;
import unnamed.m81;
import unnamed.mt0;
import unnamed.n74;
import unnamed.nr1;
import unnamed.o60;
import unnamed.ou3;
import unnamed.p60;
import unnamed.pa4;
import unnamed.pc4;
import unnamed.po1;
import unnamed.pt2;
import unnamed.pw3;
import unnamed.q2;
import unnamed.qh;
import unnamed.r12;
import unnamed.r2;
import unnamed.sl1;
import unnamed.so1;
import unnamed.sp0;
import unnamed.t03;
import unnamed.t2;
import unnamed.tm1;
import unnamed.u14;
import unnamed.u21;
import unnamed.u9;
import unnamed.up0;
import unnamed.vh3;
import unnamed.w92;
import unnamed.we2;
import unnamed.ww3;
import unnamed.x20;
import unnamed.xe2;
import unnamed.y10;
import unnamed.y2;
import unnamed.y34;
import unnamed.ye2;
import unnamed.yj1;
import unnamed.z20;
import unnamed.z6;
import unnamed.zg4;
import unnamed.zu0;
import unnamed.zz2;

public final class SettingsScreenKt {
    public static final String KEY_LANG = "lang";
    public static final String PREFS_SETTINGS = "telrovan_settings";

    /**
     * Emits one selectable line inside a node whose modifier carries onClick. The line holds pw3.a
     * driven by isSelected and onClick, followed by label drawn in the j style read from k43.a.
     */
    private static final void LanguageRow(String label, boolean isSelected, ju0 onClick, p60 composer, int changed) {
        int dirty = changed;
        aw0 $composer = (aw0) composer;
        $composer.W(306413743);
        // Each parameter owns a pair of bits in changed: label 0x6, isSelected 0x30, onClick
        // 0x180. When the caller left a pair at zero, the composer is asked and 4/32/256 or
        // 2/16/128 is recorded depending on its answer. Otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = ($composer.f(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.g(isSelected) ? 32 : 16;
        }
        int dirty2 = (changed & 0x180) == 0 ? dirty | ($composer.h(onClick) ? 256 : 128) : dirty;
        // Mask 0x93 keeps bit 0 and each pair's low bit. If all three checks return false, dirty2
        // is 2|16|128 = 146, the comparison gives false and only bit 0 is left to ask N to run the
        // body. When N refuses, Q() skips the children.
        if ($composer.N(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            fn centerVertically = y10.Y;
            so1 rowModifier = ou3.g(vh3.b(ln2.a, false, null, onClick, 15), 8.0F, 0.0F, 2);
            xe2 rowMeasurePolicy = we2.a(tm1.a, centerVertically, $composer, 48);
            // The key hash, local map and materialized modifier are gathered before Y() starts the
            // node, then written into it below together with the measure policy.
            int compositeKeyHash = Long.hashCode($composer.T);
            r12 localMap = $composer.l();
            so1 materializedModifier = ad4.c($composer, rowModifier);
            $composer.Y();
            // S selects between inserting a new node with fd1.N0 and reusing the existing one with
            // i0(). The pa4.c writes that follow need the node in place, so this step must come
            // first.
            if ($composer.S) {
                $composer.k(fd1.N0);
            } else {
                $composer.i0();
            }
            pa4.c($composer, fx0.B, rowMeasurePolicy);
            pa4.c($composer, fx0.A, localMap);
            Integer keyHash = compositeKeyHash;
            pa4.c($composer, fx0.C, keyHash);
            pa4.b($composer);
            pa4.c($composer, fx0.z, materializedModifier);
            // Shifting right by 3 moves isSelected's pair from 0x30 to 0x6 and onClick's from
            // 0x180 to 0x30. That way pw3.a receives the already computed bits as its first two
            // parameters, and & 0x7e drops everything else.
            pw3.a(isSelected, onClick, null, false, null, $composer, dirty2 >> 3 & 0x7e);
            // dirty2 & 0xe forwards label's own pair unchanged, as the bits of zz2.b's first
            // argument.
            zz2.b(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((i43) $composer.j(k43.a)).j, $composer,
                    dirty2 & 0xe, 0, 131070);
            // p(true) closes the node opened by Y() above.
            $composer.p(true);
        } else {
            $composer.Q();
        }
        // When r() yields a scope, its d callback is set to rerun this method with the same
        // arguments through languageRowRecompose. With no scope, nothing is stored.
        w92 scope = $composer.r();
        if (scope != null) {
            scope.d = (restartComposer, force) -> languageRowRecompose(label, isSelected, onClick, changed,
                    (p60) restartComposer, (Integer) force);
        }
    }

    private static final Unit LanguageRow$lambda$32(String label, boolean isSelected, ju0 onClick, int changed,
            p60 composer, int force) {
        // Bit 0 is set on changed before ww3.g; every body in this file reads bit 0 as the force
        // argument it passes to N.
        LanguageRow(label, isSelected, onClick, composer, ww3.g(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits the icon, a 16-unit spacer from m24.b and the label in one node whose modifier carries
     * onClick. Its bit pairs follow LanguageRow's scheme: icon 0x6, label 0x30, onClick 0x180.
     */
    private static final void SettingItem(zu0 icon, String label, ju0 onClick, p60 composer, int changed) {
        aw0 $composer = (aw0) composer;
        $composer.W(-890135373);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = ($composer.h(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.f(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.h(onClick) ? 256 : 128;
        }
        if ($composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            fn centerVertically = y10.Y;
            so1 rowModifier = ou3.f(vh3.b(ln2.a, false, null, onClick, 15), 16.0F, 14.0F);
            xe2 rowMeasurePolicy = we2.a(tm1.a, centerVertically, $composer, 48);
            int compositeKeyHash = Long.hashCode($composer.T);
            r12 localMap = $composer.l();
            so1 materializedModifier = ad4.c($composer, rowModifier);
            $composer.Y();
            if ($composer.S) {
                $composer.k(fd1.N0);
            } else {
                $composer.i0();
            }
            pa4.c($composer, fx0.B, rowMeasurePolicy);
            pa4.c($composer, fx0.A, localMap);
            Integer keyHash = compositeKeyHash;
            pa4.c($composer, fx0.C, keyHash);
            pa4.b($composer);
            pa4.c($composer, fx0.z, materializedModifier);
            // dirty & 0xe hands the icon its own pair unchanged.
            icon.invoke($composer, dirty & 0xe);
            m24.b($composer, ln2.h(16.0F));
            // Label's pair is shifted from 0x30 down to 0x6, the slot zz2.b reads for its first
            // argument.
            zz2.b(label, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((i43) $composer.j(k43.a)).j, $composer,
                    dirty >> 3 & 0xe, 0, 131070);
            $composer.p(true);
        } else {
            $composer.Q();
        }
        w92 scope = $composer.r();
        if (scope != null) {
            // The restart callback is a c3 holding the same three arguments and the caller's
            // original changed value.
            scope.d = new c3(icon, label, onClick, changed, (byte) 13);
        }
    }

    private static final Unit SettingItem$lambda$30(zu0 icon, String label, ju0 onClick, int changed, p60 composer,
            int force) {
        // Same rerun pattern as LanguageRow: bit 0 is set so the body takes the force path.
        SettingItem(icon, label, onClick, composer, ww3.g(changed | 1));
        return Unit.INSTANCE;
    }

    /** Settings screen with cache, language, about and exit entries; exiting asks for confirmation first. */
    public static final void SettingsScreen(String currentLang, lu0 onLanguageChange, ju0 onAbout, ju0 onBack,
            p60 composer, int changed) {
        aw0 $composer = (aw0) composer;
        $composer.W(869458787);
        int dirty;
        // Four pairs are used here: 0x6, 0x30, 0x180 and 0xc00. Mask 0x493 keeps bit 0 and each
        // low bit, so with every check false dirty is 2|16|128|1024 = 1170 and only bit 0 can
        // force the body.
        if ((changed & 6) == 0) {
            dirty = ($composer.f(currentLang) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= $composer.h(onLanguageChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= $composer.h(onAbout) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= $composer.h(onBack) ? 2048 : 1024;
        }
        if ($composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            // strings and context are read from composer locals through j, and both are captured
            // by the content and by the dialog below.
            AppStrings strings = (AppStrings) $composer.j(AppStringsKt.getLocalAppStrings());
            Context context = (Context) $composer.j(u9.b);
            // Cache-or-create pattern: K() returns this slot's stored value. Only when that is the
            // empty marker o60.a is a new state holding false created and stored with f0. The flag
            // therefore keeps its value across reruns and starts hidden.
            Object rememberedState = $composer.K();
            n74 empty = o60.a;
            if (rememberedState == empty) {
                rememberedState = a24.a(Boolean.FALSE);
                $composer.f0(rememberedState);
            }
            nr1 showExitDialog = (nr1) rememberedState;
            // The container's content is yj1 wrapped by pc4.b under a fixed key. yj1 receives the
            // same seven values, in the same order, that settingsContent forwards to
            // settingsColumnContent.
            pt2.a(ln2.b, null, ((x20) $composer.j(z20.a)).n, 0L, 0.0F,
                    pc4.b(-1037887874, new yj1(onBack, strings, context, currentLang, onLanguageChange, onAbout,
                            showExitDialog), $composer), $composer, 12582918, 122);
            // The dialog is emitted only while the flag is true. Each branch opens a group with a
            // distinct key via V, and p(false) closes whichever group was opened.
            if (isExitDialogShown(showExitDialog)) {
                $composer.V(-898303992);
                // This callback captures only showExitDialog, which is itself kept in a slot. It
                // is therefore built once, with no invalidation check.
                Object onDismiss = $composer.K();
                if (onDismiss == empty) {
                    onDismiss = new q2(showExitDialog, (byte) 18);
                    $composer.f0(onDismiss);
                }
                // Four content slots are filled. f gets context, the flag and strings, the same
                // values confirmButtonContent takes. y2 gets the flag and strings, matching
                // dismissButtonContent. The two h instances, tagged 17 and 18, get strings only.
                u14.a((ju0) onDismiss, pc4.b(2089415414, new f(context, showExitDialog, strings, (byte) 9), $composer),
                        null,
                        pc4.b(471974964, new y2(showExitDialog, strings, (byte) 2), $composer),
                        pc4.b(-1145465486, new h(strings, (byte) 17), $composer),
                        pc4.b(193297937, new h(strings, (byte) 18), $composer), null, 0L, 0L, 0L, 0L, null, $composer,
                        1772598, 16276);
            } else {
                $composer.V(-903274625);
            }
            $composer.p(false);
        } else {
            $composer.Q();
        }
        w92 scope = $composer.r();
        if (scope != null) {
            // The restart callback z6 holds the four arguments and the original changed value.
            scope.d = new z6(currentLang, onLanguageChange, onAbout, onBack, changed, (byte) 4);
        }
    }

    /**
     * Unboxes the state's value; SettingsScreen creates the state with a Boolean, and
     * setExitDialogShown writes only booleans.
     */
    private static final boolean isExitDialogShown(nr1 showExitDialog) {
        return (Boolean) showExitDialog.getValue();
    }

    /**
     * Content of the outer container. It emits a full-size node holding a header node and a list
     * node. nodeFactory and the four property setters are read once and reused for all three
     * nodes.
     */
    private static final Unit settingsColumnContent(ju0 onBack, AppStrings strings, Context context,
            String currentLang, lu0 onLanguageChange, ju0 onAbout, nr1 showExitDialog, p60 p60Var, int changed) {
        // This lambda has no parameter pairs of its own. It is skipped only when bit 0 is clear
        // and the low two bits equal exactly 2.
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            up0 fillMaxSize = ln2.b;
            // e04.e is applied twice, chaining e04.a and then e04.c_2 onto the fill-size modifier
            // in that order.
            so1 columnModifier = e04.e(e04.e(fillMaxSize, e04.a), e04.c_2);
            en start = y10.Z;
            qh top = tm1.b;
            l30 columnMeasurePolicy = j30.a(top, start, $composer, 0);
            int compositeKeyHash = Long.hashCode($composer.T);
            r12 localMap = $composer.l();
            so1 materializedModifier = ad4.c($composer, columnModifier);
            $composer.Y();
            boolean inserting = $composer.S;
            c70 nodeFactory = fd1.N0;
            if (inserting) {
                $composer.k(nodeFactory);
            } else {
                $composer.i0();
            }
            bf setMeasurePolicy = fx0.B;
            pa4.c($composer, setMeasurePolicy, columnMeasurePolicy);
            bf setLocalMap = fx0.A;
            pa4.c($composer, setLocalMap, localMap);
            Integer keyHash = compositeKeyHash;
            bf setKeyHash = fx0.C;
            pa4.c($composer, setKeyHash, keyHash);
            pa4.b($composer);
            bf setModifier = fx0.z;
            pa4.c($composer, setModifier, materializedModifier);

            // Header row: back button and title
            fn centerVertically = y10.Y;
            so1 headerModifier = ou3.e(ln2.a, 8.0F);
            xe2 headerMeasurePolicy = we2.a(tm1.a, centerVertically, $composer, 48);
            int headerKeyHash = Long.hashCode($composer.T);
            r12 headerLocalMap = $composer.l();
            so1 headerMaterialized = ad4.c($composer, headerModifier);
            $composer.Y();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.i0();
            }
            pa4.c($composer, setMeasurePolicy, headerMeasurePolicy);
            pa4.c($composer, setLocalMap, headerLocalMap);
            // ia0.r receives the key hash and setKeyHash at the point where the outer node used
            // the boxed pa4.c write followed by pa4.b.
            ia0.r(headerKeyHash, $composer, setKeyHash, $composer);
            pa4.c($composer, setModifier, headerMaterialized);
            // onBack is passed straight through as the action, with an h tagged 19 over strings as
            // its content.
            zg4.a(onBack, null, false, null, null, pc4.b(-1895707386, new h(strings, (byte) 19), $composer), $composer,
                    1572864, 62);
            String settings = strings.getSettings();
            bk0 typography = k43.a;
            t03 titleStyle = ((i43) $composer.j(typography)).g;
            zz2.b(settings, null, 0L, 0L, mt0.z, 0L, 0L, 0, false, 0, 0, titleStyle, $composer, 1572864, 0, 131006);
            // Closing the header here makes the list node below its sibling rather than its child.
            $composer.p(true);

            // Scrollable list of settings
            so1 listModifier = ou3.g(lw3.c(fillMaxSize, lw3.b($composer)), 8.0F, 0.0F, 2);
            l30 listMeasurePolicy = j30.a(top, start, $composer, 0);
            int listKeyHash = Long.hashCode($composer.T);
            r12 listLocalMap = $composer.l();
            so1 listMaterialized = ad4.c($composer, listModifier);
            $composer.Y();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.i0();
            }
            pa4.c($composer, setMeasurePolicy, listMeasurePolicy);
            pa4.c($composer, setLocalMap, listLocalMap);
            ia0.r(listKeyHash, $composer, setKeyHash, $composer);
            pa4.c($composer, setModifier, listMaterialized);
            ComposableSingletons$SettingsScreenKt iconLambdas = ComposableSingletons$SettingsScreenKt.INSTANCE;
            zu0 clearCacheIcon = iconLambdas.getLambda$467397818$app();
            String clearCache = strings.getClearCache();
            // The non-short-circuit | makes both h checks run on every pass. If either context or
            // strings changed, the clear-cache callback is rebuilt, so it never holds stale
            // values.
            boolean invalid = $composer.h(context) | $composer.h(strings);
            Object onClearCache = $composer.K();
            n74 empty = o60.a;
            if (invalid || onClearCache == empty) {
                onClearCache = new t2(context, strings, (byte) 1);
                $composer.f0(onClearCache);
            }
            // changed 6 presets the icon's pair, so SettingItem queries only label and onClick
            // itself.
            SettingItem(clearCacheIcon, clearCache, (ju0) onClearCache, $composer, 6);
            gj3.a(null, 0.0F, 0L, $composer, 0);
            String language = strings.getLanguage();
            t03 sectionStyle = ((i43) $composer.j(typography)).n;
            long sectionColor = ((x20) $composer.j(z20.a)).s;
            zz2.b(language, ou3.f(po1.a, 16.0F, 10.0F), sectionColor, 0L, null, 0L, 0L, 0, false, 0, 0, sectionStyle,
                    $composer, 48, 0, 131064);
            String langZh = strings.getLangZh();
            boolean zhSelected = m81.b(currentLang, "zh");
            // f(onLanguageChange) is asked once per language row, so each cached em2 is rebuilt
            // when the function changes. The tag bytes 0 and 1 keep the two callbacks distinct.
            boolean zhInvalid = $composer.f(onLanguageChange);
            Object onSelectZh = $composer.K();
            if (zhInvalid || onSelectZh == empty) {
                onSelectZh = new em2(onLanguageChange, (byte) 0);
                $composer.f0(onSelectZh);
            }
            // changed 0 leaves all three pairs unset, so LanguageRow queries every argument
            // itself.
            LanguageRow(langZh, zhSelected, (ju0) onSelectZh, $composer, 0);
            String langEn = strings.getLangEn();
            boolean enSelected = m81.b(currentLang, "en");
            boolean enInvalid = $composer.f(onLanguageChange);
            Object onSelectEn = $composer.K();
            if (enInvalid || onSelectEn == empty) {
                onSelectEn = new em2(onLanguageChange, (byte) 1);
                $composer.f0(onSelectEn);
            }
            LanguageRow(langEn, enSelected, (ju0) onSelectEn, $composer, 0);
            gj3.a(null, 0.0F, 0L, $composer, 0);
            SettingItem(iconLambdas.getLambda$2060678371$app(), strings.getAbout(), onAbout, $composer, 6);
            zu0 exitIcon = iconLambdas.getLambda$1924651074$app();
            String exitApp = strings.getExitApp();
            // Like the dialog's dismiss callback, this one depends only on the remembered flag and
            // is cached without an invalidation check.
            Object onExit = $composer.K();
            if (onExit == empty) {
                onExit = new q2(showExitDialog, (byte) 16);
                $composer.f0(onExit);
            }
            // 390 is 0x186: pairs 0x6 and 0x180 are preset, so only the label is queried inside
            // SettingItem.
            SettingItem(exitIcon, exitApp, (ju0) onExit, $composer, 390);
            // The first p(true) closes the list node and the second closes the outer node opened
            // at the start.
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$10$lambda$9(lu0 onLanguageChange) {
        // Only reports the code. The check mark moves only when the caller passes a new
        // currentLang back in.
        onLanguageChange.invoke("en");
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$12$lambda$11(nr1 showExitDialog) {
        // Setting true makes the next run of SettingsScreen take the dialog branch.
        setExitDialogShown(showExitDialog, true);
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$6$lambda$5(Context context,
            AppStrings strings) {
        // Runs clearAppCache inline, on whatever thread invokes the click callback.
        clearAppCache(context, strings);
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$8$lambda$7(lu0 onLanguageChange) {
        onLanguageChange.invoke("zh");
        return Unit.INSTANCE;
    }

    /**
     * Draws y34.a() with the back text as its second argument, under the same skip rule as the
     * other content lambdas.
     */
    private static final Unit backButtonContent(AppStrings strings, p60 p60Var, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            u21.a(y34.a(), strings.getBack(), null, 0L, $composer, 0, 12);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$17$lambda$16(nr1 showExitDialog) {
        setExitDialogShown(showExitDialog, false);
        return Unit.INSTANCE;
    }

    private static final void setExitDialogShown(nr1 showExitDialog, boolean value) {
        // Every show or hide of the exit dialog in this file goes through this write.
        showExitDialog.setValue(value);
    }

    /**
     * Confirm slot content. It builds sl1 over context and the flag, rebuilding it only when
     * context changes, and passes it to ca4.c with r2 tagged 11 as its content.
     */
    private static final Unit exitDialogBody(Context context, nr1 showExitDialog, AppStrings strings, p60 p60Var,
            int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            boolean invalid = $composer.h(context);
            Object onConfirm = $composer.K();
            if (invalid || onConfirm == o60.a) {
                onConfirm = new sl1(context, showExitDialog, (byte) 4);
                $composer.f0(onConfirm);
            }
            ca4.c((ju0) onConfirm, null, false, null, null, null, pc4.b(537253273, new r2(strings, (byte) 11), $composer),
                    $composer, 805306368, 510);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * The flag is cleared first. finishAffinity runs only when context is an Activity; otherwise
     * the click merely closes the dialog.
     */
    private static final Unit SettingsScreen$lambda$21$lambda$19$lambda$18(Context context, nr1 showExitDialog) {
        setExitDialogShown(showExitDialog, false);
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.finishAffinity();
        }
        return Unit.INSTANCE;
    }

    /**
     * The leading rowScope parameter moves this lambda's own pair to 0x10, hence mask 0x11. It is
     * skipped only when 0x10 is set and bit 0 is clear. The text takes the w color read from
     * z20.a.
     */
    private static final Unit okButtonBody(AppStrings strings, ye2 rowScope, p60 p60Var, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            zz2.b(strings.getOk(), null, ((x20) $composer.j(z20.a)).w, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                    $composer, 0, 0, 262138);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss slot content. q2 tagged 17 depends only on the flag, so it is cached once, and its
     * content is r2 tagged 10.
     */
    private static final Unit exitConfirmBody(nr1 showExitDialog, AppStrings strings, p60 p60Var, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            Object onDismiss = $composer.K();
            if (onDismiss == o60.a) {
                onDismiss = new q2(showExitDialog, (byte) 17);
                $composer.f0(onDismiss);
            }
            ca4.c((ju0) onDismiss, null, false, null, null, null,
                    pc4.b(-1080187177, new r2(strings, (byte) 10), $composer), $composer, 805306374, 510);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$25$lambda$23$lambda$22(nr1 showExitDialog) {
        setExitDialogShown(showExitDialog, false);
        return Unit.INSTANCE;
    }

    /**
     * Same 0x11 rule as okButtonBody. Its last argument, 262142, differs from okButtonBody's
     * 262138 by the value 4, matching the color argument that okButtonBody supplies and this one
     * omits.
     */
    private static final Unit cancelButtonBody(AppStrings strings, ye2 rowScope, p60 p60Var, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            zz2.b(strings.getCancel(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exitAppBody(AppStrings strings, p60 p60Var, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            // The title text, drawn with every optional argument left at its default.
            zz2.b(strings.getExitApp(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exitAppConfirmBody(AppStrings strings, p60 p60Var, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        aw0 $composer = (aw0) p60Var;
        if ($composer.N(force, shouldCompose)) {
            // The question text, drawn with the same default arguments as the title.
            zz2.b(strings.getExitAppConfirm(), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0,
                    262142);
        } else {
            $composer.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit SettingsScreen$lambda$28(String currentLang, lu0 onLanguageChange, ju0 onAbout,
            ju0 onBack, int changed, p60 composer, int force) {
        // Rerun entry for SettingsScreen, with bit 0 of changed set before ww3.g.
        SettingsScreen(currentLang, onLanguageChange, onAbout, onBack, composer, ww3.g(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public bridge to the clear-cache lambda. This and every method below only forward their
     * arguments and return the callee's Unit.
     */
    public static Unit onClearCacheClick(Context context, AppStrings strings) {
        return SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$6$lambda$5(context, strings);
    }

    public static Unit exitConfirmTextContent(AppStrings strings, p60 composer, int changed) {
        return exitAppConfirmBody(strings, composer, changed);
    }

    public static Unit backIconContent(AppStrings strings, p60 composer, int changed) {
        return backButtonContent(strings, composer, changed);
    }

    // Clears the WebView cache, web storage and the app cache directory; failures are ignored.
    private static final void clearAppCache(Context context, AppStrings strings) {
        try {
            // The WebView exists only to reach clearCache(true) and is destroyed right after. If
            // constructing it throws, the catch also skips the WebStorage and cache-directory
            // steps.
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
            // WebStorage is process-wide, so this drops web storage data for all WebViews in the
            // app, not only the one created above.
            WebStorage.getInstance().deleteAllData();
            File cacheDir = context.getCacheDir();
            // The null check guards the call to sp0.a on the cache directory.
            if (cacheDir != null) {
                sp0.a(cacheDir);
            }
        } catch (Throwable ignored) {
        }
        // The toast appears even when a step above failed. Toast requires a Looper thread.
        Toast.makeText(context, strings.getCacheCleared(), Toast.LENGTH_SHORT).show();
    }

    public static Unit settingItemRecompose(zu0 icon, String label, ju0 onClick, int changed, p60 composer, int force) {
        return SettingItem$lambda$30(icon, label, onClick, changed, composer, force);
    }

    /**
     * Forwards the cancel action, which hides the dialog.
     */
    public static Unit onCancelExitClick(nr1 showExitDialog) {
        return SettingsScreen$lambda$25$lambda$23$lambda$22(showExitDialog);
    }

    /**
     * Forwards the exit entry's action, which shows the dialog.
     */
    public static Unit onExitClick(nr1 showExitDialog) {
        return SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$12$lambda$11(showExitDialog);
    }

    public static Unit onExitDialogDismiss(nr1 showExitDialog) {
        return SettingsScreen$lambda$17$lambda$16(showExitDialog);
    }

    /**
     * Forwards the Chinese pick, which reports "zh".
     */
    public static Unit onChineseClick(lu0 onLanguageChange) {
        return SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$8$lambda$7(onLanguageChange);
    }

    public static Unit settingsContent(ju0 onBack, AppStrings strings, Context context, String currentLang,
            lu0 onLanguageChange, ju0 onAbout, nr1 showExitDialog, p60 composer, int changed) {
        return settingsColumnContent(onBack, strings, context, currentLang, onLanguageChange, onAbout, showExitDialog,
                composer, changed);
    }

    /**
     * Forwards the confirm action: hide, then finish when possible.
     */
    public static Unit onConfirmExitClick(Context context, nr1 showExitDialog) {
        return SettingsScreen$lambda$21$lambda$19$lambda$18(context, showExitDialog);
    }

    public static Unit exitTitleContent(AppStrings strings, p60 composer, int changed) {
        return exitAppBody(strings, composer, changed);
    }

    public static Unit confirmButtonContent(Context context, nr1 showExitDialog, AppStrings strings, p60 composer,
            int changed) {
        return exitDialogBody(context, showExitDialog, strings, composer, changed);
    }

    public static Unit okTextContent(AppStrings strings, ye2 rowScope, p60 composer, int changed) {
        return okButtonBody(strings, rowScope, composer, changed);
    }

    public static Unit onEnglishClick(lu0 onLanguageChange) {
        return SettingsScreen$lambda$15$lambda$14$lambda$13$lambda$10$lambda$9(onLanguageChange);
    }

    public static Unit cancelTextContent(AppStrings strings, ye2 rowScope, p60 composer, int changed) {
        return cancelButtonBody(strings, rowScope, composer, changed);
    }

    public static Unit dismissButtonContent(nr1 showExitDialog, AppStrings strings, p60 composer, int changed) {
        return exitConfirmBody(showExitDialog, strings, composer, changed);
    }

    /**
     * Target of LanguageRow's restart callback; it reruns with bit 0 set.
     */
    public static Unit languageRowRecompose(String label, boolean isSelected, ju0 onClick, int changed, p60 composer,
            int force) {
        return LanguageRow$lambda$32(label, isSelected, onClick, changed, composer, force);
    }

    /**
     * Reruns SettingsScreen with the same four arguments, through SettingsScreen$lambda$28.
     */
    public static Unit settingsScreenRecompose(String currentLang, lu0 onLanguageChange, ju0 onAbout, ju0 onBack,
            int changed, p60 composer, int force) {
        return SettingsScreen$lambda$28(currentLang, onLanguageChange, onAbout, onBack, changed, composer, force);
    }
}
