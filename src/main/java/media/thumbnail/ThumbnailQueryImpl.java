/*
 * Looks up thumbnail file paths in MediaStore. The last path segment of the given Uri is used as
 * the image or video id, and a single column is requested.
 */
package media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQueryImpl implements ThumbnailQuery {
	/**
	 * Both projections request only the _data column.
	 */
	public static final String[] imageProjection = {"_data"};
	public static final String[] videoProjection = {"_data"};
	// 0 queries image thumbnails, any other value video thumbnails
	public final int mediaType;
	public final ContentResolver resolver;

	public ThumbnailQueryImpl(ContentResolver contentResolver, int mediaType) {
		this.mediaType = mediaType;
		this.resolver = contentResolver;
	}

	@Override
	public final Cursor queryThumbnail(Uri uri) {
		switch (mediaType) {
			case 0: {
				String[] strArr = {uri.getLastPathSegment()};
				Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
				// The kind = 1 filter keeps only one thumbnail kind per id; ContentResolver.query
				// may return null, and that null is passed back to the caller.
				return this.resolver.query(thumbnailsUri, imageProjection, "kind = 1 AND image_id = ?", strArr, null);
			}
			default: {
				Uri thumbnailsUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
				String[] strArr = {uri.getLastPathSegment()};
				// Same lookup as the image case, against the video thumbnails table and its
				// video_id column.
				return this.resolver.query(thumbnailsUri, videoProjection, "kind = 1 AND video_id = ?", strArr, null);
			}
		}
	}
}
