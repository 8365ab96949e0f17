/*
 * Base for onboarding analytics events that report a ClickType and a Bundle of fields. A subclass
 * passes an integer kind to the constructor and overrides only the getters its kind reads. Every
 * getter here returns null, or false for isActivate, so a getter left unoverridden puts a null
 * value (or "deactivate") into the bundle. Both the click type and the bundle layout are fixed by
 * the kind given at construction.
 */
package app.analytics;

import android.os.Bundle;

import app.ads.signals.AdSignalUtils;
import app.tabs.ClickType;
import app.tabs.TabDestination;

import kotlin.Pair;

// The kind selects both the click type and the shape of the analytics bundle.
public abstract class OnboardingEvent extends AdSignalUtils implements TabDestination {
    public final int kind;
    public final ClickType eventType;

    /**
     * Kind 1 maps to Toggle, 4 to NotificationToggle, 5 to BannerClick and 6 to BannerView; kinds
     * 2, 3 and 7 and any other value, including 0, map to Button.
     */
    public OnboardingEvent(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.eventType = ClickType.Toggle;
                return;
            case 2:
                this.eventType = ClickType.Button;
                return;
            case 3:
                this.eventType = ClickType.Button;
                return;
            case 4:
                this.eventType = ClickType.NotificationToggle;
                return;
            case 5:
                this.eventType = ClickType.BannerClick;
                return;
            case 6:
                this.eventType = ClickType.BannerView;
                return;
            case 7:
                this.eventType = ClickType.Button;
                return;
            default:
                this.eventType = ClickType.Button;
                return;
        }
    }

    public String getAction() {
        return null;
    }

    @Override
    public final Bundle getBundle() {
        // A new bundle is built on each call from the current getters. For example, TrackTimeEvent
        // with kind 1 yields element "time" and text "track time", while kind 3 events carry only
        // their type. Kinds above 6 and negative kinds take the default branch, which fixes action
        // to "click".
        switch (this.kind) {
            case 0:
                return androidx.core.os.BundleKt.bundleOf(new Pair("type", getType()), new Pair("element", getElement()));
            case 1:
                return androidx.core.os.BundleKt.bundleOf(new Pair("element", "time"), new Pair("text", getText()));
            case 2:
                return androidx.core.os.BundleKt.bundleOf(new Pair("type", getType()), new Pair("action", getAction()));
            case 3:
                return androidx.core.os.BundleKt.bundleOf(new Pair("type", getType()));
            case 4:
                // isActivate returns false unless a subclass overrides it, so kind 4 reports
                // "deactivate" by default.
                String action = isActivate() ? "activate" : "deactivate";
                return androidx.core.os.BundleKt.bundleOf(new Pair("action", action), new Pair("element", getTarget()));
            case 5:
                return androidx.core.os.BundleKt.bundleOf(new Pair("type", getType()), new Pair("position", getPosition()));
            case 6:
                return androidx.core.os.BundleKt.bundleOf(new Pair("type", getType()), new Pair("position", getPosition()));
            default:
                return androidx.core.os.BundleKt.bundleOf(new Pair("type", getType()), new Pair("action", "click"), new Pair("sub_type", getSubType()));
        }
    }

    public String getElement() {
        return null;
    }

    public boolean isActivate() {
        return false;
    }

    public String getPosition() {
        return null;
    }

    public String getSubType() {
        return null;
    }

    public String getText() {
        return null;
    }

    public String getTarget() {
        return null;
    }

    public String getType() {
        return null;
    }

    @Override
    public final ClickType getTab() {
        return this.eventType;
    }
}
