/*
 * Gathers the shared uris once in onCreate and hands a composable content lambda carrying them and
 * the activity to a50.a. That content runs through two nested levels: the outer one wraps
 * everything in TelroVanTheme, and the inner one remembers two callbacks and passes them with the
 * uris to ShareScreen. The public static methods forward to the private lambda bodies; closeShare
 * only finishes, while openMainWith goes through openMain, which also finishes after launching the
 * app.
 */
package cn.telrovan.mobile.feature.share;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.telrovan.mobile.core.design.TelroVanThemeKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import unnamed.a50;
import unnamed.aw0;
import unnamed.cy1;
import unnamed.ju0;
import unnamed.l50;
import unnamed.n74;
import unnamed.o60;
import unnamed.p60;
import unnamed.pc4;
import unnamed.qm2;
import unnamed.z;
import unnamed.z40;
import unnamed.zu0;

/**
 * Entry point for shared content.
 *
 * Workflow:
 *   1. Read `Uri`s from the launch `Intent` (its data uri and any ClipData items).
 *   2. Render `ShareScreen` bound to the captured uris.
 *   3. On cancel → simply `finish()`.
 *   4. Otherwise → open the app's launcher activity for the chosen account
 *      (and attachment, if any) and `finish()`.
 */
public final class ShareActivity extends z40 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the content is set, so the composition gets a fixed list; a recreated
        // activity reads the intent again.
        List<Uri> uris = collectUris();

        a50.a(this, new l50(-1087613780, true, new qm2(uris, this, (byte) 0)));
    }

    private List<Uri> collectUris() {
        List<Uri> result = new ArrayList<>();
        Intent intent = getIntent();

        // The data uri comes first, then the clip items in order; null items and items without a
        // uri are skipped, and a uri present in both places is added twice.
        if (intent != null && intent.getData() != null) {
            result.add(intent.getData());
        }

        if (intent != null && intent.getClipData() != null) {
            ClipData clip = intent.getClipData();
            int size = clip.getItemCount();
            for (int i = 0; i < size; i++) {
                ClipData.Item item = clip.getItemAt(i);
                if (item != null && item.getUri() != null) {
                    result.add(item.getUri());
                }
            }
        }

        // Copies into a new list, so the composables hold a list apart from the one built here.
        return CollectionsKt.toList(result);
    }

    public static Unit closeShare(ShareActivity activity) {
        return onCreate$lambda$5$lambda$4$lambda$1$lambda$0(activity);
    }

    public static Unit openMainWith(ShareActivity activity, String account, Integer attachmentId) {
        return onCreate$lambda$5$lambda$4$lambda$3$lambda$2(activity, account, attachmentId);
    }

    public static Unit renderThemed(List<Uri> uris, ShareActivity activity, p60 composer, int changed) {
        return onCreate$lambda$5(uris, activity, composer, changed);
    }

    public static Unit renderShareScreen(List<Uri> uris, ShareActivity activity, p60 composer, int changed) {
        return onCreate$lambda$5$lambda$4(uris, activity, composer, changed);
    }

    private static final Unit onCreate$lambda$5(List<Uri> uris, ShareActivity activity, p60 composer, int changed) {
        // Same skip rule as the other bodies: active is false only when changed & 3 == 2, and
        // impl.Q runs when impl.N declines.
        boolean active = (changed & 3) != 2;
        int skipBit = changed & 1;
        aw0 impl = (aw0) composer;
        if (impl.N(skipBit, active)) {
            TelroVanThemeKt.TelroVanTheme(false, pc4.b(-1704060479, new qm2(uris, activity, (byte) 1), impl), impl, 48, 1);
        } else {
            impl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4(List<Uri> uris, ShareActivity activity, p60 composer,
            int changed) {
        boolean active = (changed & 3) != 2;
        int skipBit = changed & 1;
        aw0 impl = (aw0) composer;
        if (impl.N(skipBit, active)) {
            // Remembered callbacks, recreated when the activity instance changes.
            boolean activityChanged = impl.h(activity);
            // A stored value equal to o60.a means nothing is remembered in this slot yet, so a new
            // callback is made and saved with f0.
            Object cancelCallback = impl.K();
            n74 empty = o60.a;
            if (activityChanged || cancelCallback == empty) {
                cancelCallback = new cy1(activity, (byte) 10);
                impl.f0(cancelCallback);
            }
            ju0 onCancel = (ju0) cancelCallback;
            // The activity check repeats for the second slot, so each callback is replaced under
            // the same condition.
            boolean activityChangedAgain = impl.h(activity);
            Object openCallback = impl.K();
            if (activityChangedAgain || openCallback == empty) {
                openCallback = new z(activity, (byte) 20);
                impl.f0(openCallback);
            }
            ShareScreenKt.ShareScreen(uris, onCancel, (zu0) openCallback, impl, 0);
        } else {
            impl.Q();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$1$lambda$0(ShareActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$5$lambda$4$lambda$3$lambda$2(ShareActivity activity, String account,
            Integer attachmentId) {
        activity.openMain(account, attachmentId);
        return Unit.INSTANCE;
    }

    private void openMain(String account, Integer attachmentId) {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // With no launcher intent for this package, the share activity just closes without opening
        // anything.
        if (launch == null) {
            finish();
            return;
        }
        // CLEAR_TOP drops activities above an existing launcher instance in the task instead of
        // stacking a new one on top.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launch.putExtra(EXTRA_ACCOUNT, account);
        if (attachmentId != null) {
            // For attachmentId 42 the url extra is "#id=42&model=ir.attachment" and the hash-only
            // flag is true; a null id sends only the account extra.
            launch.putExtra(EXTRA_URL, "#id=" + attachmentId + "&model=ir.attachment");
            launch.putExtra(EXTRA_HASH_ONLY, true);
        }
        startActivity(launch);
        // Finishing after startActivity removes the share activity, so Back from the app does not
        // return to it.
        finish();
    }

    /** Extras passed to the app's launcher activity. */
    public static final String EXTRA_ACCOUNT = "telrovan.account";
    public static final String EXTRA_URL = "telrovan.url";
    public static final String EXTRA_HASH_ONLY = "telrovan.hash_only";
}
