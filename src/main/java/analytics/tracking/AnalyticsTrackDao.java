package analytics.tracking;

import com.ixsafen.fenrinex.analytics.AnalyticsTrackLocal;

import java.util.List;

/**
 * Storage contract for analytics_track. Each method suspends through the given continuation and
 * may return the suspension marker instead of a value.
 */
public abstract class AnalyticsTrackDao {
    public abstract Object countTracks(SyncAnalyticsTracksCoroutine continuationImpl);

    public abstract Object deleteTracks(List list, SyncAnalyticsTracksCoroutine continuationImpl);

    public abstract Object insertTracks(AnalyticsTrackLocal[] analyticsTrackLocalArr, AnalyticsTrackContinuation continuationImpl);

    public abstract Object queryTracks(int i, SyncAnalyticsTracksCoroutine continuationImpl);
}
