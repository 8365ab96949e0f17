/*
 * Routes a ContentDto to one of the injected mappers based on its content type and returns that
 * mapper's result, or null for types it does not handle. Bio and promo content go to
 * BioPromoMapper instances through their typed methods, so the mode of each instance plays no part
 * in this routing.
 */
package app.content2;

import app.dto.mapping.ResponseMapper;
import app.util.ParcelUtils;

import com.fennovex.officialmotogp.cms_data.response.ContentDto;

public final class ContentDispatcher extends ParcelUtils {
    public final ContentMapper articleMapper;
    public final ContentMapper relatedMapper;
    public final PhotoMapper photoMapper;
    public final PlaylistMapper videoMapper;
    public final BioPromoMapper liveMapper;
    public final BioPromoMapper replayMapper;

    public ContentDispatcher(ResponseMapper recipeMapper,
                             ContentMapper articleMapper,
                             ContentMapper relatedMapper,
                             PhotoMapper photoMapper,
                             PlaylistMapper videoMapper,
                             BioPromoMapper liveMapper,
                             BioPromoMapper replayMapper) {
        this.articleMapper = articleMapper;
        this.relatedMapper = relatedMapper;
        this.photoMapper = photoMapper;
        this.videoMapper = videoMapper;
        this.liveMapper = liveMapper;
        this.replayMapper = replayMapper;
    }

    @Override
    public final Object map(Object obj) {
        // A non-ContentDto argument fails here with ClassCastException, while a null one still
        // reaches the type lookup with a null type.
        ContentDto content = (ContentDto) obj;
        // Routing depends on ContentType ordinal positions. The bio, promo and photo mappers
        // throw unless the type matches, so reordering the enum breaks this switch. Ordinal 0 and
        // unlisted ordinals return null.
        switch (ResponseMapper.findContentType(content != null ? content.type : null).ordinal()) {
            case 1:
                return relatedMapper.toVideo(content);
            case 2:
                return articleMapper.toArticle(content);
            // replayMapper handles ordinal 3 through toBioContent and liveMapper handles ordinal 4
            // through toPromoContent.
            case 3:
                return replayMapper.toBioContent(content);
            case 4:
                return liveMapper.toPromoContent(content);
            case 5:
                return videoMapper.toPlaylist(content);
            case 6:
                return photoMapper.toPhotoContent(content);
            default:
                return null;
        }
    }
}
