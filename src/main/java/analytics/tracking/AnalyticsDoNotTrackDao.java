package analytics.tracking;

import com.ixsafen.fenrinex.analytics.AnalyticsDoNotTrackLocal;

import java.util.List;

/**
 * Same contract as AnalyticsTrackDao, but for analytics_do_not_track. Insertion reuses
 * AnalyticsTrackContinuation as its continuation type.
 */
public abstract class AnalyticsDoNotTrackDao {
    public abstract Object countDoNotTrack(DoNotTrackSyncCoroutine continuationImpl);

    public abstract Object deleteDoNotTrack(List list, DoNotTrackSyncCoroutine continuationImpl);

    public abstract Object insertDoNotTrack(AnalyticsDoNotTrackLocal[] analyticsDoNotTrackLocalArr, AnalyticsTrackContinuation continuationImpl);

    public abstract Object queryDoNotTrack(int i, DoNotTrackSyncCoroutine continuationImpl);
}
