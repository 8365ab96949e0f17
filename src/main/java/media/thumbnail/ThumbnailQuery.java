package media.thumbnail;

import android.database.Cursor;
import android.net.Uri;

/**
 * Single lookup that turns a content Uri into a Cursor over its thumbnail rows.
 */
public interface ThumbnailQuery {
	Cursor queryThumbnail(Uri uri);
}
