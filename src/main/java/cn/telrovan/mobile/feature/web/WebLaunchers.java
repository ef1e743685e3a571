/*
 * Turns Activity-level launches into suspending calls: launchForResult and requestPermissions
 * store a fresh f40 in a pending field, invoke the assigned launcher and return
 * deferred.u(continuation), and deliverActivityResult or deliverPermissionResult later completes
 * that stored object. Only one pending request of each kind is kept, so a second call before
 * delivery replaces the stored one.
 */
package cn.telrovan.mobile.feature.web;

import android.app.Activity;
import android.content.Intent;

import cn.telrovan.mobile.core.bridge.HostActivityResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import unnamed.e40;
import unnamed.f40;
import unnamed.lu0;

/**
 * Bridge connecting feature-web to platform APIs that require
 * Activity-level access. The owner assigns the launcher lambdas.
 *
 * Each launcher is optional — when null, calls fall back to a default
 * result or do nothing.
 */
public final class WebLaunchers {
    private lu0 openExternal;
    private lu0 launchIntent;
    private e40 pendingResult;
    private lu0 requestPermissions;
    private e40 pendingPermissions;
    private lu0 launchFileChooser;

    /**
     * With no launcher this returns a fixed RESULT_OK result with no data and never suspends.
     */
    public final Object launchForResult(Intent intent, Continuation continuation) {
        // The launcher is read once into a local, so the null check and the invoke use the same
        // value.
        lu0 launchIntentFn = launchIntent;
        if (launchIntentFn == null) {
            return new HostActivityResult(Activity.RESULT_OK, null);
        }
        f40 deferred = new f40();
        // Stored before the launcher runs, so a delivery that happens during invoke still finds
        // it.
        pendingResult = deferred;
        launchIntentFn.invoke(intent);
        return deferred.u(continuation);
    }

    public final void deliverActivityResult(int resultCode, Intent dataIntent) {
        e40 deferred = pendingResult;
        if (deferred != null) {
            deferred.U(new HostActivityResult(resultCode, dataIntent));
        }
        // Cleared even when nothing was pending, so a repeated delivery after the first is
        // ignored.
        pendingResult = null;
    }

    public final Object requestPermissions(String[] neededPerms, Continuation continuation) {
        lu0 launcher = requestPermissions;
        // With no launcher this returns false at once, without suspending.
        if (launcher == null) return false;
        f40 deferred = new f40();
        pendingPermissions = deferred;
        launcher.invoke(neededPerms);
        return deferred.u(continuation);
    }

    public final void deliverPermissionResult(Map<String, Boolean> result) {
        e40 deferred = pendingPermissions;
        if (deferred != null) {
            // Starts false for an empty map, so {} gives false, {a=true, b=true} gives true, and
            // any false value gives false.
            boolean allGranted = !result.isEmpty();
            for (Boolean granted : result.values()) {
                if (!granted) {
                    allGranted = false;
                    break;
                }
            }
            deferred.U(allGranted);
        }
        pendingPermissions = null;
    }

    public final void openUrl(String url) {
        lu0 launcher = openExternal;
        // Without a launcher the url is dropped silently.
        if (launcher != null) {
            launcher.invoke(url);
        }
    }

    public final lu0 getLaunchFileChooser() {
        return launchFileChooser;
    }

    public final lu0 getLaunchIntent() {
        return launchIntent;
    }

    public final lu0 getOpenExternal() {
        return openExternal;
    }

    public final lu0 getRequestPermissions() {
        return requestPermissions;
    }

    public final void setLaunchFileChooser(lu0 launchFileChooser) {
        this.launchFileChooser = launchFileChooser;
    }

    public final void setLaunchIntent(lu0 launchIntent) {
        this.launchIntent = launchIntent;
    }

    public final void setOpenExternal(lu0 openExternal) {
        this.openExternal = openExternal;
    }

    public final void setRequestPermissions(lu0 requestPermissions) {
        this.requestPermissions = requestPermissions;
    }
}
