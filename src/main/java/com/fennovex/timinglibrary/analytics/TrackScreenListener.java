/*
 * Callbacks for four timing screens. Only the live standing callback receives arguments: the start
 * list pixel and the options selected in TimingView.
 */
package com.fennovex.timinglibrary.analytics;

import androidx.annotation.Nullable;

import com.fennovex.timinglibrary.ui.view.timing.TimingView;

public interface TrackScreenListener {
    void trackIntermediates();

    void trackWeather();

    void trackWorldStanding();

    /**
     * The standing type and the gap type may arrive as null, while the lap type and intermediates
     * are never marked nullable.
     */
    void trackLiveStanding(String startListPixel,
                           @Nullable TimingView.TimingLiveStandingOptions.StandingType standingType,
                           TimingView.TimingLiveStandingOptions.LapType lapType,
                           TimingView.TimingLiveStandingOptions.Intermediates intermediate,
                           @Nullable TimingView.TimingLiveStandingOptions.GapType gapType);
}
