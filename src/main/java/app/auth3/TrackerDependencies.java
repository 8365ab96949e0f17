/*
 * Gathers a SubscriptionsRemoteSource, an OTDialogUtils and an OtHelper into one immutable holder,
 * so all three can be passed as a single argument. Each is fixed at construction.
 */
package app.auth3;

import app.media.SubscriptionsRemoteSource;

import dialogs.OTDialogUtils;

import app.onetrust.util.OtHelper;

public final class TrackerDependencies {
    public final SubscriptionsRemoteSource repository;
    public final OTDialogUtils clock;
    public final OtHelper settings;

    public TrackerDependencies(SubscriptionsRemoteSource repository, OTDialogUtils clock, OtHelper settings) {
        this.repository = repository;
        this.clock = clock;
        this.settings = settings;
    }
}
