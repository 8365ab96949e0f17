/*
 * Holds two static helpers. putNormalized stores a value in a map after rewriting it according to
 * its key. attachFocusListener keeps one FocusListener per activity hash in
 * FocusListener.instances and registers it at most once as a global focus-change listener on the
 * activity's root view. Every FocusListener access first checks CrashReporter.isShielded, and
 * throwables go to CrashReporter.reportCrash rather than propagating.
 */
package app.tracking;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.crash.CrashReporter;

import app.view.ViewLookup;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;

import vf0.n;
import vf0.u_2;

public final class FocusListenerRegistry {
    public static boolean enabled;
    public static final FocusListenerRegistry instance = new FocusListenerRegistry();

    /**
     * The key r3 stores "m" when u_2.D0 is true for "m", "b" or "ge", and "f" otherwise; r4 and r5
     * store the result of Regex("[^a-z]+").g with an empty string; r6 stores element 0 of
     * Regex("-").i when n.G0 is true for "-"; every other key stores str2 as given.
     */
    public static final void putNormalized(String str, String str2, HashMap hashMap) {
        HashMap instances = FocusListener.instances;
        String str3;
        // Case labels are the String hash codes of the keys; for "r3", 114 * 31 + 51 = 3585.
        // equals then confirms the key, so a colliding string falls through to the unchanged
        // value.
        switch (str.hashCode()) {
            case 3585:
                if (str.equals("r3")) {
                    if (!u_2.D0(str2, "m", false) && !u_2.D0(str2, "b", false) && !u_2.D0(str2, "ge", false)) {
                        str2 = "f";
                    } else {
                        str2 = "m";
                    }
                    str3 = str2;
                    break;
                }
                str3 = str2;
                break;
            case 3586:
                if (str.equals("r4")) {
                    str2 = new Regex("[^a-z]+").g("", str2);
                    str3 = str2;
                    break;
                }
                str3 = str2;
                break;
            case 3587:
                if (str.equals("r5")) {
                    str2 = new Regex("[^a-z]+").g("", str2);
                    str3 = str2;
                    break;
                }
                str3 = str2;
                break;
            case 3588:
                if (str.equals("r6") && n.G0(str2, "-", false)) {
                    str2 = ((String[]) new Regex("-").i(str2).toArray(new String[0]))[0];
                    str3 = str2;
                    break;
                }
                str3 = str2;
                break;
            default:
                str3 = str2;
                break;
        }
        hashMap.put(str, str3);
    }

    public static void attachFocusListener(Activity activity) {
        View findRootView;
        // Listeners are keyed by the activity's hashCode, so two activities with equal hash codes
        // share one listener.
        int hashCode = activity.hashCode();
        Map map = null;
        if (!CrashReporter.isShielded(FocusListener.class)) {
            try {
                map = FocusListener.instances;
            } catch (Throwable th) {
                CrashReporter.reportCrash(FocusListener.class, th);
            }
        }
        // map stays null when FocusListener is shielded or reading instances threw; in that case
        // nothing is created or registered.
        if (map == null) {
            return;
        }
        Integer valueOf = Integer.valueOf(hashCode);
        Object obj = map.get(valueOf);
        // A listener is created and stored only the first time this hash is seen.
        if (obj == null) {
            obj = new FocusListener(activity);
            map.put(valueOf, obj);
        }
        FocusListener focusListener = (FocusListener) obj;
        if (CrashReporter.isShielded(FocusListener.class)) {
            return;
        }
        try {
            if (CrashReporter.isShielded(focusListener)) {
                return;
            }
            try {
                // getAndSet(true) limits registration to one attempt per listener; if findRootView
                // returns null, the flag is still set, so later calls do not retry.
                if (!focusListener.attached.getAndSet(true) && (findRootView = ViewLookup.findRootView((Activity) focusListener.activityRef.get())) != null) {
                    ViewTreeObserver viewTreeObserver = findRootView.getViewTreeObserver();
                    // Adding a listener to a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, so the isAlive check guards the call.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.addOnGlobalFocusChangeListener(focusListener);
                    }
                }
            } catch (Throwable th2) {
                // The inner catch reports against the listener instance; the outer one reports
                // against the FocusListener class.
                CrashReporter.reportCrash(focusListener, th2);
            }
        } catch (Throwable th3) {
            CrashReporter.reportCrash(FocusListener.class, th3);
        }
    }
}
