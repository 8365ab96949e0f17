package app.util7;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import logging.Logger;
import melvalor.core.ServiceLocator;
import ui.SdkActivity;

/**
 * What the in-app SDK reads of its host app: package, version, whether it is debuggable, and the
 * SDK activity's manifest state. These stand in the merged AppUtils.kt, which stays out of the
 * build.
 */
public final class HostAppUtil {
    /** Null until BuildConfig.DEBUG has been looked up; then kept for the process. */
    public static Boolean debugEnabled;
    /** "1" enabled, "2" disabled or "unknown", as the manifest declares the SDK activity. */
    public static String activityState;

    private HostAppUtil() {
    }

    public static String getAppPackageName() {
        Context context = ServiceLocator.getContext();
        if (context == null) {
            Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app package name");
            return null;
        }
        return context.getPackageName();
    }

    /** The version name, or the version code as text when the name is empty. */
    public static String getAppVersionName() {
        Context context = ServiceLocator.getContext();
        if (context == null) {
            Logger.log(4000, "HostAppUtil", null, "App Context null, unable to get app version name");
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return StringUtil.isNotEmpty(info.versionName) ? info.versionName : Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(4000, "HostAppUtil", e, "Unable to get app version");
            return null;
        }
    }

    /** True when the host's BuildConfig.DEBUG is true or its manifest is debuggable. */
    public static boolean isDebuggable() {
        Application application = ServiceLocator.getApplication();
        if (application == null) {
            Logger.log(4000, "HostAppUtil", null, "Application null, unable to determine app debug/debuggable");
            return false;
        }
        boolean debug;
        synchronized (HostAppUtil.class) {
            if (debugEnabled == null) {
                debugEnabled = false;
                try {
                    debugEnabled = Class.forName(getAppPackageName() + ".BuildConfig").getField("DEBUG").getBoolean(null);
                } catch (Exception e) {
                    Logger.log(4000, "HostAppUtil", null, "Unable to find BuildConfig/DEBUG");
                }
            }
            debug = debugEnabled;
        }
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        return debug || (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static String getActivityState(PackageManager manager) {
        if (activityState != null) {
            return activityState;
        }
        try {
            PackageInfo info = manager.getPackageInfo(getAppPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (SdkActivity.class.getName().equals(activity.name)) {
                        activityState = activity.enabled ? "1" : "2";
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(4000, "HostAppUtil", null, "Unable to get default MelvalorActivity state, package not found : ", getAppPackageName());
        }
        if (activityState == null) {
            activityState = "unknown";
        }
        return activityState;
    }
}
