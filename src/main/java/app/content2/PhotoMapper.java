/*
 * Converts a ContentDto of the photo type into a PhotoEntity and throws IllegalArgumentException
 * for any other type or for a missing id. Missing title, subtitle, description and title URL
 * segment become empty strings, and a missing language becomes SupportedLocales.defaultLanguage.
 * Tags, references and related items are delegated to the injected ResponseMapper instances, and
 * the publish date is turned into a RelativeTime by dateMapper. map is a thin cast-and-delegate
 * wrapper, so the same rules apply through either entry point.
 */
package app.content2;

import app.content4.ContentType;
import app.content4.ImageSizeEntity;
import app.content4.PhotoEntity;
import app.dates.RelativeTime;
import app.datetime.DateTimeKt;
import app.dispatch6.SupportedLocales;
import app.dates.LocalDateTimeMapper;
import app.dto.mapping.ResponseMapper;
import app.dto.mapping.RelativeTimeMapper;
import app.mapper.Mapper;

import com.fennovex.officialmotogp.cms_data.response.ContentDto;
import com.fennovex.officialmotogp.cms_data.response.PhotoSizeDto;

import java.util.List;
import java.util.Map;

import kotlinx.datetime.LocalDateTime;

public final class PhotoMapper extends Mapper<Object, Object> {
    public final ResponseMapper categoryMapper;
    public final ResponseMapper tagMapper;
    public final ResponseMapper labelMapper;
    public final RelativeTimeMapper dateMapper;

    public PhotoMapper(ResponseMapper referenceMapper,
                       ResponseMapper categoryMapper,
                       ResponseMapper tagMapper,
                       ResponseMapper relatedMapper,
                       ResponseMapper labelMapper,
                       ResponseMapper personMapper,
                       LocalDateTimeMapper localDateTimeMapper,
                       RelativeTimeMapper dateMapper) {
        this.categoryMapper = categoryMapper;
        this.tagMapper = tagMapper;
        this.labelMapper = labelMapper;
        this.dateMapper = dateMapper;
    }

    /**
     * A null content ends in IllegalArgumentException, either at the type check or at the id
     * check, because a null content yields a null id.
     */
    public final PhotoEntity toPhotoContent(ContentDto content) {
        ContentType type = ResponseMapper.findContentType(content != null ? content.type : null);

        if (type != ContentType.Photo) {
            throw new IllegalArgumentException("Invalid photo content: "+content);
        } else {
            Long publishedFrom = content != null ? content.publishFrom : null;
            LocalDateTime published = DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, publishedFrom);
            Long idLong = content != null ? content.id : null;
            if (idLong == null) {
                throw new IllegalArgumentException("Content missing id "+content);
            } else {
                long id = idLong;
                String title = content.title;
                if (title == null) {
                    title = "";
                }

                String subtitle = content.subtitle;
                if (subtitle == null) {
                    subtitle = "";
                }

                String description = content.description;
                if (description == null) {
                    description = "";
                }

                ContentDto leadMedia = content.leadMedia;
                // Image URL order is the content's own onDemandUrl first, then the lead media's
                // onDemandUrl, then the content's imageUrl. For example, a null onDemandUrl with a
                // lead media URL of "m.jpg" gives "m.jpg". This is a different order from the bio
                // mapping, which checks lead media first.
                String mediaUrl = content.onDemandUrl;
                String imageUrl;
                if (mediaUrl == null) {
                    imageUrl = leadMedia != null ? leadMedia.onDemandUrl : null;
                    if (imageUrl == null) {
                        imageUrl = content.imageUrl;
                    }
                } else {
                    imageUrl = mediaUrl;
                }

                // The size comes from the lead media when it has one and otherwise from the
                // content; if both are absent, toPhotoSize gets null.
                PhotoSizeDto photoSize = leadMedia != null ? leadMedia.photoSize : null;
                if (photoSize == null) {
                    photoSize = content.photoSize;
                }

                ImageSizeEntity size = ResponseMapper.toPhotoSize(photoSize);
                RelativeTime relativeTime = dateMapper.toRelativeTime(published);
                // The tags list is mapped by categoryMapper, the references list by labelMapper
                // and the related list by tagMapper.
                List tags = categoryMapper.mapList(content.tags);
                String languageValue = content.language;
                String language;
                if (languageValue == null) {
                    language = SupportedLocales.defaultLanguage;
                } else {
                    language = languageValue;
                }

                List references = labelMapper.mapList(content.references);
                Map metadata = ResponseMapper.jsonObjectToMap(content.metadata);
                List related = tagMapper.mapList(content.related);
                String articleUrl = content.titleUrlSegment;
                if (articleUrl == null) {
                    articleUrl = "";
                }

                // The 14th and 16th constructor arguments are always null, and the title URL
                // segment fills the 15th.
                return new PhotoEntity(
                        id,
                        title,
                        subtitle,
                        description,
                        imageUrl,
                        size,
                        published,
                        relativeTime,
                        tags,
                        language,
                        references,
                        metadata,
                        related,
                        null,
                        articleUrl,
                        null
                );
            }
        }
    }

    @Override
    public final Object map(Object obj) {
        // A non-ContentDto argument throws ClassCastException before any checks run.
        return toPhotoContent((ContentDto) obj);
    }
}
