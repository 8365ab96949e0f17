/*
 * Abstract Parcelable base that adds no members and leaves Parcelable's methods to subclasses.
 */
package app.video.player;

import android.os.Parcelable;

public abstract class VideoPlayerParcel implements Parcelable {
}
