/*
 * Holds the inputs for loading thumbnails: a list of items, a ThumbnailQuery, a b_2 instance and a
 * ContentResolver, each set once in the constructor.
 */
package media.thumbnail;

import android.content.ContentResolver;

import com.lansano.otpublishers.headless.Internal.Event.b_2;

import java.util.ArrayList;

public final class ThumbnailLoader {
	public final ArrayList items;
	public final ThumbnailQuery query;
	public final b_2 eventLogger;
	public final ContentResolver resolver;

	public ThumbnailLoader(ArrayList arrayList, ThumbnailQuery thumbnailQuery, b_2 eventTracker, ContentResolver contentResolver) {
		this.query = thumbnailQuery;
		this.eventLogger = eventTracker;
		this.resolver = contentResolver;
		this.items = arrayList;
	}
}
