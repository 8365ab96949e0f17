/*
 * Builds the content server's mappers. Each builder creates new ResponseMapper,
 * LocalDateTimeMapper and relative-time mapper instances and passes them by position, so nothing
 * is cached and every call returns a new graph. createSettingsUseCases calls the other builders
 * and createPhotoMapper, so each PlaylistMapper carries its own copies of all of them. cmConfig's
 * value is cast to PathResolver, and a value of another type throws ClassCastException while the
 * mapper is being built.
 */
package app.di2

import app.content2.BioPromoMapper
import app.content2.ContentMapper
import app.content2.PlaylistMapper
import app.dates.LocalDateTimeMapper
import app.dto.mapping.ResponseMapper
import app.news.PathResolver

/*
 * AppComponent's create methods of the content server's mappers (articles, videos, bios, promos and
 * the playlists that hold them), as extensions of the component; moved here from
 * AppComponentUseCases.kt when the mappers came into the build.
 */

internal fun AppComponent.createConsentUseCases(): ContentMapper {

    // This ContentMapper constructor takes the PathResolver last and six ResponseMappers;
    // createPrivacyConsentUseCases calls another one with the resolver first, so keep each
    // argument list in its constructor's order.
    return ContentMapper(
        ResponseMapper(4),
        ResponseMapper(12),
        ResponseMapper(11),
        ResponseMapper(10),
        ResponseMapper(6),
        ResponseMapper(8),
        LocalDateTimeMapper(),
        createRelativeTimeMapper(),
        cmConfig.get() as PathResolver)
}

/**
 * Same shape as createTrackingUseCases; only the sixth ResponseMapper (3 here, 7 there) and the
 * trailing int (0 here, 1 there) differ.
 */
internal fun AppComponent.createConsentSettingsUseCases(): BioPromoMapper {
    return BioPromoMapper(
        ResponseMapper(4),
        ResponseMapper(12),
        ResponseMapper(11),
        ResponseMapper(6),
        ResponseMapper(10),
        ResponseMapper(3),
        ResponseMapper(8),
        LocalDateTimeMapper(),
        createRelativeTimeMapper(),
        0,
    )
}

/**
 * Every call rebuilds both ContentMappers, both BioPromoMappers and a photo mapper, besides its
 * own six direct mappers.
 */
internal fun AppComponent.createSettingsUseCases(): PlaylistMapper {
    return PlaylistMapper(
        ResponseMapper(4),
        ResponseMapper(12),
        ResponseMapper(11),
        ResponseMapper(10),
        ResponseMapper(6),
        createConsentUseCases(),
        createConsentSettingsUseCases(),
        createPrivacyConsentUseCases(),
        createPhotoMapper(),
        createTrackingUseCases(),
        ResponseMapper(8),
        LocalDateTimeMapper(),
        createRelativeTimeMapper(),
        ResponseMapper(9)
    )
}

internal fun AppComponent.createTrackingUseCases(): BioPromoMapper {
    return BioPromoMapper(
        ResponseMapper(4),
        ResponseMapper(12),
        ResponseMapper(11),
        ResponseMapper(6),
        ResponseMapper(10),
        ResponseMapper(7),
        ResponseMapper(8),
        LocalDateTimeMapper(),
        createRelativeTimeMapper(),
        1
    )
}

/**
 * Unlike createConsentUseCases, the PathResolver comes first and two more ResponseMappers (13 and
 * 14) follow the relative-time mapper.
 */
internal fun AppComponent.createPrivacyConsentUseCases(): ContentMapper {

    return ContentMapper(
        cmConfig.get() as PathResolver,
        ResponseMapper(4),
        ResponseMapper(12),
        ResponseMapper(11),
        ResponseMapper(6),
        ResponseMapper(10),
        ResponseMapper(8),
        LocalDateTimeMapper(),
        createRelativeTimeMapper(),
        ResponseMapper(13),
        ResponseMapper(14),
    )
}
