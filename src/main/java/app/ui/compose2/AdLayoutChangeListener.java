/*
 * One-shot layout listener that holds off loading an ad until its view has been laid out. It then
 * attaches a listener that reports results through the callback and state it captured.
 */
package app.ui.compose2;

import android.view.View;

import kotlin.jvm.functions.Function0;

import app.ads.AdView;
import app.ads.AdRequest;
import app.ads.base.AdViewContainer;
import app.compose.runtime.MutableState;

import com.google.ads.mediation.AdListenerAdapter;

public final class AdLayoutChangeListener implements View.OnLayoutChangeListener {
    public final AdView $adView;
    public final AdRequest $adRequest;
    public final Function0 $onAdLoaded;
    public final MutableState $adListenerState;

    public AdLayoutChangeListener(AdView adView, AdRequest adRequest, Function0 onAdLoaded, MutableState adListenerState) {
        this.$adView = adView;
        this.$adRequest = adRequest;
        this.$onAdLoaded = onAdLoaded;
        this.$adListenerState = adListenerState;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first, so later layout passes do not start another ad load.
        v.removeOnLayoutChangeListener(this);
        MutableState adListenerState = this.$adListenerState;
        Function0 onAdLoaded = this.$onAdLoaded;
        AdListenerAdapter adListenerAdapter = new AdListenerAdapter(1, onAdLoaded, adListenerState);
        AdViewContainer adView = this.$adView;
        // The listener is attached before loadAd, so it is already in place when the load starts.
        adView.setAdListener(adListenerAdapter);
        adView.loadAd(this.$adRequest);
    }
}
