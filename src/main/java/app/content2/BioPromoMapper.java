/*
 * Converts CMS ContentDto records into BioEntity or PromoEntity values, and the mode passed to the
 * constructor fixes which conversion map applies. Both conversions first check the content type
 * and the id, and throw IllegalArgumentException if either is wrong. They then replace most
 * missing text fields with empty strings and a missing language with
 * SupportedLocales.defaultLanguage. Tags, references, related items and links go to the injected
 * ResponseMapper instances, and the publish date becomes a RelativeTime through dateMapper.
 * Instances hold only final fields, so one can be reused across calls.
 */
package app.content2;

import app.content4.BioEntity;
import app.content4.ContentType;
import app.content4.ImageSizeEntity;
import app.content4.PromoEntity;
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

public final class BioPromoMapper extends Mapper<Object, Object> {
    /**
     * Only 0 selects bio mapping in map; every other value selects promo mapping.
     */
    public final int mode;
    /**
     * In both conversions categoryMapper maps the tags list, labelMapper the references list and
     * tagMapper the related list.
     */
    public final ResponseMapper categoryMapper;
    public final ResponseMapper tagMapper;
    public final ResponseMapper labelMapper;
    /**
     * Converts the body text for bios, where the result is cast to String, and the links list for
     * promos.
     */
    public final ResponseMapper contentMapper;
    public final RelativeTimeMapper dateMapper;

    public BioPromoMapper(ResponseMapper referenceMapper,
                          ResponseMapper categoryMapper,
                          ResponseMapper tagMapper,
                          ResponseMapper relatedMapper,
                          ResponseMapper labelMapper,
                          ResponseMapper contentMapper,
                          ResponseMapper personMapper,
                          LocalDateTimeMapper elapsedTimeMapper,
                          RelativeTimeMapper dateMapper,
                          int mode) {
        this.mode = mode;
        this.categoryMapper = categoryMapper;
        this.tagMapper = tagMapper;
        this.labelMapper = labelMapper;
        this.contentMapper = contentMapper;
        this.dateMapper = dateMapper;
    }

    /**
     * Throws IllegalArgumentException when the type is not Bio or the id is missing. A null
     * content always ends in one of these two exceptions, because a null content also yields a
     * null id.
     */
    public BioEntity toBioContent(ContentDto content) {
        ContentType type = ResponseMapper.findContentType(content != null ? content.type : null);
        
        if (type != ContentType.Bio)
            throw new IllegalArgumentException("Invalid bio content: "+content);

        Long publishFrom = content != null ? content.publishFrom : null;
        // published feeds both the entity's publish date and the relative time computed further
        // down.
        LocalDateTime published = DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, publishFrom);
        Long idLong = (content != null) ? content.id : null;
        if (idLong == null)
            throw new IllegalArgumentException("Content missing id "+content);

        // From here on content is known to be non-null, so its fields are read without further
        // null checks.
        long id = idLong;
        String title = content.title;
        if (title == null) title = "";
        String subtitle = content.subtitle;
        if (subtitle == null) subtitle = "";
        String description = content.description;
        if (description == null) description = "";
        ContentDto leadMedia = content.leadMedia;
        String leadMediaUrl = leadMedia != null ? leadMedia.onDemandUrl : null;
        // Lead media URL order is the lead media's onDemandUrl, then the content's imageUrl. For
        // example, a lead media with a null onDemandUrl and an imageUrl of "a.jpg" gives "a.jpg",
        // and if both are missing the URL is null.
        if (leadMediaUrl == null) leadMediaUrl = content.imageUrl;
        ImageSizeEntity photoSize = ResponseMapper.toPhotoSize(content.photoSize);
        RelativeTime relativeTime = dateMapper.toRelativeTime(published);
        List mapList = categoryMapper.mapList(content.tags);
        String language = content.language;
        // The getClass call throws NullPointerException if the SupportedLocales singleton is null.
        if (language == null) {
            SupportedLocales.INSTANCE.getClass();
            language = SupportedLocales.defaultLanguage;
        }
        List mapList2 = labelMapper.mapList(content.references);
        Map jsonObjectToMap = ResponseMapper.jsonObjectToMap(content.metadata);
        List mapList3 = tagMapper.mapList(content.related);
        String titleUrlSegment = content.titleUrlSegment;
        if (titleUrlSegment == null) titleUrlSegment = "";
        String knownName = content.knownName;
        if (knownName == null) knownName = "";
        String forename = content.forename;
        if (forename == null) forename = "";
        String surname = content.surname;
        if (surname == null) surname = "";
        // Birth, death and career dates go through the same conversion as publishFrom, except that
        // a missing death or career end date stays null.
        LocalDateTime dayOfBirth = DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, content.dayOfBirth);
        LocalDateTime dayOfDeath = content.dayOfDeath != null ? DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, content.dayOfDeath) : null;
        String nationality = content.nationality;
        if (nationality == null) nationality = "";
        String city = content.city;
        if (city == null) city = "";
        String sport = content.sport;
        if (sport == null) sport = "";
        LocalDateTime careerStartDate = DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, content.careerStartDate);
        LocalDateTime careerEndDate = content.careerEndDate != null ? DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, content.careerEndDate) : null;
        ContentDto photoItem = content.photoItem;
        String photoItemUrl = photoItem != null ? photoItem.onDemandUrl : null;
        // Photo item URL order is photoItem.onDemandUrl, then the content's own onDemandUrl,
        // otherwise null.
        if (photoItemUrl == null) photoItemUrl = content.onDemandUrl;
        // Argument order must match the BioEntity constructor. bioFor goes through a new
        // ResponseMapper(11) and is cast to RelatedEntity, and the last two slots are always null.
        // A delegate that returns another type makes these casts throw ClassCastException.
        return new BioEntity(
                id,
                title,
                subtitle,
                description,
                leadMediaUrl,
                photoSize,
                published,
                relativeTime,
                mapList,
                language,
                mapList2,
                jsonObjectToMap,
                mapList3,
                titleUrlSegment,
                knownName,
                forename,
                surname,
                dayOfBirth,
                dayOfDeath,
                nationality,
                city,
                sport,
                careerStartDate,
                careerEndDate,
                (String) contentMapper.map(content.content),
                (app.content4.RelatedEntity) new ResponseMapper(11).map(content.getBioFor()),
                photoItemUrl,
                null,
                null
        );
    }

    /**
     * Applies the same type and id checks as toBioContent but takes the image URL and size from
     * the nested promoItem, never from the content's own lead media or imageUrl.
     */
    public PromoEntity toPromoContent(ContentDto content) {
        ContentType type = ResponseMapper.findContentType(content != null ? content.type : null);
        if (type != ContentType.Promo)
            throw new IllegalArgumentException("Invalid promo content: "+content);

        Long publishFrom = content != null ? content.publishFrom : null;
        LocalDateTime published = DateTimeKt.toLocalDateTimeOrNow(LocalDateTime.Companion, publishFrom);
        Long idLong = (content != null) ? content.id : null;
        if (idLong == null)
            throw new IllegalArgumentException("Content missing id "+content);

        long id = idLong;
        String title = content.title;
        if (title == null) title = "";
        String subtitle = content.subtitle;
        if (subtitle == null) subtitle = "";
        String description = content.description;
        if (description == null) description = "";

        String leadMediaUrl = null;

        // URL order is promoItem.leadMedia.onDemandUrl, then promoItem.onDemandUrl, then
        // promoItem.imageUrl; with no promoItem the URL stays null. For example, a promoItem with
        // no lead media, a null onDemandUrl and an imageUrl of "p.jpg" yields "p.jpg".
        ContentDto promoItem = content.promoItem;
        if (promoItem != null) {
            ContentDto leadMedia = promoItem.leadMedia;
            String leadUrl = leadMedia != null ? leadMedia.onDemandUrl : null;
            if (leadUrl == null) leadUrl = promoItem != null ? promoItem.onDemandUrl : null;
            leadMediaUrl = leadUrl;
            if (leadMediaUrl == null)
                leadMediaUrl = promoItem != null ? promoItem.imageUrl : null;
        }

        String leadMediaUrl3 = leadMediaUrl;
        // Prefer the promo item's lead media size, then the promo item's own
        ContentDto promoLeadMedia = promoItem != null ? promoItem.leadMedia : null;
        PhotoSizeDto promoPhotoSize = promoLeadMedia != null ? promoLeadMedia.photoSize : null;
        if (promoPhotoSize == null && promoItem != null) promoPhotoSize = promoItem.photoSize;
        // If neither size exists, toPhotoSize receives null.
        ImageSizeEntity photoSize = ResponseMapper.toPhotoSize(promoPhotoSize);
        RelativeTime relativeTime = dateMapper.toRelativeTime(published);
        List mapList4 = categoryMapper.mapList(content.tags);
        String language = content.language;
        if (language == null) {
            SupportedLocales.INSTANCE.getClass();
            language = SupportedLocales.defaultLanguage;
        }
        List mapList5 = labelMapper.mapList(content.references);
        Map jsonObjectToMap = ResponseMapper.jsonObjectToMap(content.metadata);
        List mapList6 = tagMapper.mapList(content.related);
        String titleUrlSegment = content.titleUrlSegment;
        if (titleUrlSegment == null) titleUrlSegment = "";
        String promoUrl = content.promoUrl;
        if (promoUrl == null) promoUrl = "";
        String linkText = content.linkText;
        if (linkText == null) linkText = "";
        // links use contentMapper, the same mapper that bios use for their body text.
        List mapList7 = contentMapper.mapList(content.links);

        return new PromoEntity(
                id,
                title,
                subtitle,
                description,
                leadMediaUrl3,
                photoSize,
                published,
                relativeTime,
                mapList4,
                language,
                mapList5,
                jsonObjectToMap,
                mapList6,
                titleUrlSegment,
                promoUrl,
                linkText,
                mapList7,
                null,
                null
        );
    }

    // The mode given at construction selects bio (0) or promo mapping
    @Override
    public final Object map(Object obj) {
        // Any non-zero mode, negative values included, takes the promo branch. An input that is
        // not a ContentDto fails with ClassCastException before either conversion runs.
        switch (mode) {
            case 0:
                return toBioContent((ContentDto) obj);
            default:
                return toPromoContent((ContentDto) obj);
        }
    }
}
