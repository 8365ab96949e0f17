package com.fennovex.timinglibrary.analytics;

import annotations.NullableArg;

import com.fennovex.timinglibrary.ui.view.timing.TimingView;

public interface TrackScreenListener {
    void trackIntermediates();

    void trackWeather();

    void trackWorldStanding();

    /**
     * standingType and gapType may be null and must be handled; lapType and intermediate carry no
     * nullable mark.
     */
    void trackLiveStanding(String startListPixel,
                           @NullableArg TimingView.TimingLiveStandingOptions.StandingType standingType,
                           TimingView.TimingLiveStandingOptions.LapType lapType,
                           TimingView.TimingLiveStandingOptions.Intermediates intermediate,
                           @NullableArg TimingView.TimingLiveStandingOptions.GapType gapType);
}
