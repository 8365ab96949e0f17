/*
 * Value holder for one on-demand video: media id, feed list, thumbnail, access level, title and
 * duration range. equals compares all six fields, and hashCode folds them in a fixed order using
 * factors of 31 and g_2.d.
 */
package app.video.player;

import app.coroutine2.SqlBuilder;

import app.event.AccessLevel;

import java.util.List;

public final class OnDemandVideoEntity {
    public final AccessLevel accessType;
    public final String durationRange;
    public final Object feeds;
    public final String title;
    public final int videoMediaId;
    public final String videoThumbnail;

    /**
     * equals and hashCode dereference the stored references, so a null feed list, thumbnail,
     * access level, title or duration range makes one of them throw.
     */
    public OnDemandVideoEntity(int i, List list, String str, AccessLevel access, String title, String durationRange) {
        this.videoMediaId = i;
        this.feeds = list;
        this.videoThumbnail = str;
        this.accessType = access;
        this.title = title;
        this.durationRange = durationRange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnDemandVideoEntity) {
                OnDemandVideoEntity onDemandVideoEntity = (OnDemandVideoEntity) obj;
                // videoMediaId is checked first as a primitive. accessType is compared by
                // reference, and the rest by equals.
                if (this.videoMediaId == onDemandVideoEntity.videoMediaId && this.feeds.equals(onDemandVideoEntity.feeds) && this.videoThumbnail.equals(onDemandVideoEntity.videoThumbnail) && this.accessType == onDemandVideoEntity.accessType && this.title.equals(onDemandVideoEntity.title) && this.durationRange.equals(onDemandVideoEntity.durationRange)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from videoMediaId's hash times 31 plus the feeds' hash, multiplies by 31 and
        // gives that with 31 and the thumbnail to g_2.d. It then adds accessType's hash, repeats
        // with the title, and adds durationRange's hash last without multiplying.
        return this.durationRange.hashCode() + com.lansano.otpublishers.headless.Internal.Helper.g_2.d((this.accessType.hashCode() + com.lansano.otpublishers.headless.Internal.Helper.g_2.d((this.feeds.hashCode() + (Integer.hashCode(this.videoMediaId) * 31)) * 31, 31, this.videoThumbnail)) * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        // The printed prefix differs from the class name, so a log search by class name will not
        // find these strings.
        StringBuilder sb = new StringBuilder("OnDemandVideoFennovexPlayerEntity(videoMediaId=");
        sb.append(this.videoMediaId);
        sb.append(", feeds=");
        sb.append(this.feeds);
        sb.append(", videoThumbnail=");
        sb.append(this.videoThumbnail);
        sb.append(", accessType=");
        sb.append(this.accessType);
        sb.append(", title=");
        return SqlBuilder.k(sb, this.title, ", durationRange=", this.durationRange, ")");
    }
}
