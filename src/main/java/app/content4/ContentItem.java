package app.content4;

import app.consent2.FontUtils;

/**
 * Read-only view of a content entry: image, link, id, slug and text fields.
 */
public interface ContentItem {
    FontUtils getImage();

    String getUrl();

    String getId();

    String getDescription();

    String getSlug();

    String getTitle();
}
