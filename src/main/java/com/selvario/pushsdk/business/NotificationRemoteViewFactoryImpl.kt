/*
 * Builds the collapsed and expanded RemoteViews for a push notification, picking a layout by
 * notification type and filling it with text, a large icon, images and click intents. Both public
 * create overloads send demo notifications to createLocalNotification and all others to
 * createNotification. The demo path reads images from the app's drawables or from getLocalImages,
 * while the other path downloads them through notificationBitmapService and runs text through the
 * stored personalisation schema. Carousel views get left and right button intents that carry the
 * next and previous slide index, so a later create call with that index can rebuild the view at
 * that slide.
 */
package com.selvario.pushsdk.business

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.selvario.pushsdk.PushTheme
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.data.NotificationRemoteViewHolder
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Notification
import com.selvario.pushsdk.datasource.network.entity.Notification.Type
import com.selvario.pushsdk.datasource.network.entity.NotificationContent.MediaType
import com.selvario.pushsdk.datasource.network.entity.NotificationContent.PresentationType

/**
 * Holds no mutable state, so each call builds fresh RemoteViews from the notification and the
 * injected services alone.
 */
internal class NotificationRemoteViewFactoryImpl(
    private val context: Context,
    private val pushTheme: PushTheme,
    private val pushDataStore: PushDataStore,
    private val fileUtilsService: FileUtilsService,
    private val notificationBitmapService: NotificationBitmapService,
    private val notificationPendingIntentProvider: NotificationPendingIntentProvider,
) : NotificationRemoteViewFactory {
    /**
     * Same as the carousel-aware overload with carouselIndex 0, so a carousel opens on its first
     * slide.
     */
    override suspend fun create(
        notification: Notification,
        notificationId: Int,
    ): NotificationRemoteViewHolder =
        when (notification.isDemo) {
            true -> createLocalNotification(notification, notificationId, 0)
            false -> createNotification(notification, notificationId, 0)
        }

    /**
     * carouselIndex picks the slide shown in the expanded carousel view; it is only read for
     * CAROUSEL notifications.
     */
    override suspend fun create(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int,
    ): NotificationRemoteViewHolder =
        when (notification.isDemo) {
            true -> createLocalNotification(notification, notificationId, carouselIndex)
            false -> createNotification(notification, notificationId, carouselIndex)
        }

    /**
     * Demo counterpart of the banner builder: instead of downloading bannerUrl, it treats the file
     * name in it as the name of a drawable bundled with the app.
     */
    private suspend fun LocalRemoteViewHolder(
        bannerUrl: String?,
        title: String,
        message: String,
    ): NotificationRemoteViewHolder {
        val smallRemoteView = RemoteViews(
            context.packageName,
            R.layout.pushsdk_view_notification_small_view,
        )
        val bigRemoteView = RemoteViews(
            context.packageName,
            R.layout.pushsdk_view_notification_banner,
        )
        smallRemoteView.setTextViewText(R.id.notification_title, title)
        smallRemoteView.setTextViewText(R.id.notification_message, message)

        val largeIconRes = pushTheme.largeIconRes
        val largeIcon = notificationBitmapService.getLargeNotificationIcon(largeIconRes)
        // Display a large icon in the notification
        smallRemoteView.setImageViewBitmap(
            R.id.rich_image,
            largeIcon,
        )
        // With no banner URL the result holds only the small view; the banner layout built above
        // is dropped.
        if (bannerUrl == null) return NotificationRemoteViewHolder(smallRemoteView, null)

        // Example: if fileUtilsService returns "Summer_Banner.PNG", lowercase gives
        // "summer_banner.png" and stripping ".png" gives "summer_banner", which is looked up as a
        // drawable in this package. Only the ".png" suffix is removed; any other extension stays
        // in the name being looked up.
        val imageName = fileUtilsService.getFileName(bannerUrl).lowercase()
        val resourceId: Int = context.resources.getIdentifier(
            imageName.replace(".png", ""),
            "drawable",
            context.packageName,
        )
        val drawable: Drawable = ContextCompat.getDrawable(context, resourceId)!!
        val bitmap: Bitmap = notificationBitmapService.drawableToBitmap(drawable)
        bigRemoteView.setImageViewBitmap(R.id.image_push_banner, bitmap)
        // Here the banner view is passed first and the small view second; the rich-image branch in
        // createNotification passes them the other way round, so check what each holder position
        // means before reordering.
        return NotificationRemoteViewHolder(bigRemoteView, smallRemoteView)
    }

    /**
     * Kotlin resolves calls with two RemoteViews arguments to the holder class constructor and
     * calls with a URL, title and message to this function, so both share a name without clashing.
     */
    private suspend fun NotificationRemoteViewHolder(
        bannerUrl: String?,
        title: String,
        message: String,
    ): NotificationRemoteViewHolder {
        val smallRemoteView = RemoteViews(
            context.packageName,
            R.layout.pushsdk_view_notification_small_view,
        )
        val bigRemoteView = RemoteViews(
            context.packageName,
            R.layout.pushsdk_view_notification_banner,
        )
        smallRemoteView.setTextViewText(R.id.notification_title, title)
        smallRemoteView.setTextViewText(R.id.notification_message, message)

        val largeIconRes = pushTheme.largeIconRes
        val largeIcon = notificationBitmapService.getLargeNotificationIcon(largeIconRes)
        // Display a large icon in the notification
        smallRemoteView.setImageViewBitmap(
            R.id.rich_image,
            largeIcon,
        )
        // A null banner URL skips the download and returns the small view alone.
        if (bannerUrl == null) return NotificationRemoteViewHolder(smallRemoteView, null)
        // Only one URL is requested, so the first returned bitmap is the banner.
        val images = notificationBitmapService.getBitmaps(listOf(bannerUrl))
        bigRemoteView.setImageViewBitmap(R.id.image_push_banner, images[0])
        return NotificationRemoteViewHolder(bigRemoteView, smallRemoteView)
    }

    /**
     * Attaches a click intent to one view id that opens targetUrl for this notification.
     */
    private fun addOpenLinkPendingIntent(
        remoteView: RemoteViews,
        targetUrl: String,
        actionId: Int,
        notification: Notification,
    ) {
        // This checks the targetUrl argument. When that value is "<br>", no click intent is
        // attached to this view, while other views with their own URL still get one.
        if (targetUrl == "<br>") return
        val pendingIntent =
            notificationPendingIntentProvider.getOpenLinkPendingIntent(
                context,
                targetUrl,
                notification,
            )
        remoteView.setOnClickPendingIntent(actionId, pendingIntent)
    }

    /**
     * Demo path: text goes through replacements without a personalisation schema, and carousel
     * images come from getLocalImages rather than the content URLs.
     */
    private suspend fun createLocalNotification(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int,
    ) = when (notification.type) {
        Type.CAROUSEL -> {
            val fileUrls: MutableList<String> = ArrayList()
            notification.contents.forEach {
                // Each content entry must have a downloadUrl; the list size sets the wrap-around
                // range for the carousel buttons.
                fileUrls.add(it.downloadUrl!!)
            }
            // These bitmaps do not depend on fileUrls, and carouselIndex indexes straight into
            // this list.
            val bitmaps = notificationBitmapService.getLocalImages()
            if (bitmaps.isEmpty()) {
                // With no images, both holder slots are null.
                NotificationRemoteViewHolder(null, null)
            } else {
                val carouselImageRemoteView = RemoteViews(
                    context.packageName,
                    R.layout.pushsdk_carousel_view,
                )
                carouselImageRemoteView.setImageViewBitmap(
                    R.id.carouselImageView,
                    bitmaps[carouselIndex],
                )
                val collapsedRemoteView = RemoteViews(
                    context.packageName,
                    R.layout.pushsdk_collapsed_carousel_view,
                )
                collapsedRemoteView.setTextViewText(
                    R.id.notification_title,
                    notification.title.replacements(notification.replacements),
                )
                collapsedRemoteView.setTextViewText(
                    R.id.notification_message,
                    notification.message.replacements(notification.replacements),
                )
                // Indices wrap around the slide count. Example with 3 slides: index 2 gives
                // forwards (2+1)%3=0 and backwards (2+2)%3=1; index 0 gives forwards 1 and
                // backwards 2.
                val imageIndexForwards = (carouselIndex + 1) % fileUrls.size
                val imageIndexBackwards = (
                    (fileUrls.size - 1) +
                        carouselIndex
                    ) % fileUrls.size

                // The collapsed view opens the notification-level targetUrl only when one is set;
                // otherwise it gets no click intent.
                notification.targetUrl?.let {
                    addOpenLinkPendingIntent(
                        collapsedRemoteView,
                        it.replacements(notification.replacements)!!,
                        R.id.carouselCollapsedView,
                        notification,
                    )
                }

                // Tapping the image opens the URL of the first button on the current slide, with
                // the same replacements applied.
                addOpenLinkPendingIntent(
                    carouselImageRemoteView,
                    getTargetUrl(notification, carouselIndex).replacements(notification.replacements)!!,
                    R.id.carouselImageView,
                    notification,
                )

                // The right button's intent carries the forward index and the notification id, so
                // the notification can be redrawn at the next slide.
                carouselImageRemoteView.setOnClickPendingIntent(
                    R.id.rightButton,
                    notificationPendingIntentProvider.getButtonPendingIntent(
                        context,
                        notification,
                        notificationId,
                        imageIndexForwards,
                    ),
                )

                // The left button carries the backward index, stepping to the previous slide with
                // wrap-around.
                carouselImageRemoteView.setOnClickPendingIntent(
                    R.id.leftButton,
                    notificationPendingIntentProvider.getButtonPendingIntent(
                        context,
                        notification,
                        notificationId,
                        imageIndexBackwards,
                    ),
                )
                // Carousel holders pass the collapsed view first and the expanded carousel second.
                NotificationRemoteViewHolder(collapsedRemoteView, carouselImageRemoteView)
            }
        }
        // STANDARD and INAPP take the first content's URL whatever its media type; POLL and VIDEO
        // take the first content whose media type is IMAGE.
        Type.STANDARD -> {
            val downloadUrl = notification.contents.firstOrNull()?.downloadUrl
            val title = notification.title.replacements(notification.replacements)
            val message = notification.message.replacements(notification.replacements)
            LocalRemoteViewHolder(downloadUrl, title, message)
        }
        Type.POLL -> {
            val downloadUrl = notification.contents.filter { it.mediaType == MediaType.IMAGE }.firstOrNull()?.downloadUrl
            val title = notification.title.replacements(notification.replacements)
            val message = notification.message.replacements(notification.replacements)
            LocalRemoteViewHolder(downloadUrl, title, message)
        }
        Type.VIDEO -> {
            val downloadUrl = notification.contents.filter { it.mediaType == MediaType.IMAGE }.firstOrNull()?.downloadUrl
            val title = notification.title.replacements(notification.replacements)
            val message = notification.message.replacements(notification.replacements)
            LocalRemoteViewHolder(downloadUrl, title, message)
        }
        Type.INAPP -> {
            val downloadUrl = notification.contents.firstOrNull()?.downloadUrl
            val title = notification.title.replacements(notification.replacements)
            val message = notification.message.replacements(notification.replacements)
            LocalRemoteViewHolder(downloadUrl, title, message)
        }
    }

    /**
     * Non-demo path: images are fetched by URL through notificationBitmapService, and every piece
     * of text and every URL passes through replacements together with the personalisation schema.
     */
    private suspend fun createNotification(
        notification: Notification,
        notificationId: Int,
        carouselIndex: Int,
    ): NotificationRemoteViewHolder {
        // Read once per call and then reused for every replacement below, so all strings in one
        // notification use the same schema.
        val personalisationSchema = pushDataStore.getPersonalisationSchema()
        return when (notification.type) {
            Type.CAROUSEL -> {
                val fileUrls: MutableList<String> = ArrayList()
                notification.contents.forEach {
                    fileUrls.add(it.downloadUrl!!)
                }
                // Every content URL is requested, and carouselIndex indexes into the returned
                // list.
                val bitmaps = notificationBitmapService.getBitmaps(fileUrls)
                if (bitmaps.isEmpty()) {
                    NotificationRemoteViewHolder(null, null)
                } else {
                    val carouselImageRemoteView = RemoteViews(
                        context.packageName,
                        R.layout.pushsdk_carousel_view,
                    )
                    carouselImageRemoteView.setImageViewBitmap(
                        R.id.carouselImageView,
                        bitmaps[carouselIndex],
                    )
                    val collapsedRemoteView = RemoteViews(
                        context.packageName,
                        R.layout.pushsdk_collapsed_carousel_view,
                    )
                    collapsedRemoteView.setTextViewText(
                        R.id.notification_title,
                        notification.title.replacements(notification.replacements, personalisationSchema),
                    )
                    collapsedRemoteView.setTextViewText(
                        R.id.notification_message,
                        notification.message.replacements(notification.replacements, personalisationSchema),
                    )
                    // Same wrap-around as in the demo carousel, for example 4 slides at index 0
                    // give forwards 1 and backwards 3.
                    val imageIndexForwards = (carouselIndex + 1) % fileUrls.size
                    val imageIndexBackwards = (
                        (fileUrls.size - 1) +
                            carouselIndex
                        ) % fileUrls.size

                    notification.targetUrl?.let {
                        addOpenLinkPendingIntent(
                            collapsedRemoteView,
                            it.replacements(notification.replacements, personalisationSchema)!!,
                            R.id.carouselCollapsedView,
                            notification,
                        )
                    }

                    addOpenLinkPendingIntent(
                        carouselImageRemoteView,
                        getTargetUrl(notification, carouselIndex).replacements(notification.replacements, personalisationSchema)!!,
                        R.id.carouselImageView,
                        notification,
                    )

                    carouselImageRemoteView.setOnClickPendingIntent(
                        R.id.rightButton,
                        notificationPendingIntentProvider.getButtonPendingIntent(
                            context,
                            notification,
                            notificationId,
                            imageIndexForwards,
                        ),
                    )

                    carouselImageRemoteView.setOnClickPendingIntent(
                        R.id.leftButton,
                        notificationPendingIntentProvider.getButtonPendingIntent(
                            context,
                            notification,
                            notificationId,
                            imageIndexBackwards,
                        ),
                    )
                    NotificationRemoteViewHolder(collapsedRemoteView, carouselImageRemoteView)
                }
            }
            // Unlike the demo path, POLL here takes the first content's URL without filtering by
            // media type.
            Type.STANDARD, Type.POLL -> {
                val downloadUrl = notification.contents.firstOrNull()?.downloadUrl
                // If any content is marked RICH_IMAGE, the rich-image layout is used; otherwise
                // the flow falls through to the banner builder below.
                val richNotification = notification.contents.firstOrNull {
                    it.presentation == PresentationType.RICH_IMAGE
                }
                if (richNotification != null) {
                    val bigRemoteView = RemoteViews(
                        context.packageName,
                        R.layout.pushsdk_view_notifcation_rich_image,
                    )
                    bigRemoteView.setTextViewText(
                        R.id.notification_title,
                        notification.title.replacements(notification.replacements, personalisationSchema),
                    )
                    bigRemoteView.setTextViewText(
                        R.id.notification_message,
                        notification.message.replacements(notification.replacements, personalisationSchema),
                    )
                    val smallRemoteView = RemoteViews(
                        context.packageName,
                        R.layout.pushsdk_view_notification_small_view,
                    )
                    smallRemoteView.setTextViewText(
                        R.id.notification_title,
                        notification.title.replacements(notification.replacements, personalisationSchema),
                    )
                    smallRemoteView.setTextViewText(
                        R.id.notification_message,
                        notification.message.replacements(notification.replacements, personalisationSchema),
                    )

                    // The image comes from the first content, which need not be the RICH_IMAGE
                    // one, and the same bitmap fills the rich_image slot in both views.
                    if (downloadUrl != null) {
                        val bitmaps = notificationBitmapService.getBitmaps(listOf(downloadUrl))
                        smallRemoteView.setImageViewBitmap(R.id.rich_image, bitmaps[0])
                        bigRemoteView.setImageViewBitmap(R.id.rich_image, bitmaps[0])
                        return NotificationRemoteViewHolder(smallRemoteView, bigRemoteView)
                    }
                    // Without a URL both views keep only their title and message text.
                    return NotificationRemoteViewHolder(smallRemoteView, bigRemoteView)
                }
                // No RICH_IMAGE content: builds the small view with the large icon and, when a URL
                // exists, the banner view.
                val title = notification.title.replacements(notification.replacements, personalisationSchema)
                val message = notification.message.replacements(notification.replacements, personalisationSchema)
                NotificationRemoteViewHolder(downloadUrl, title, message)
            }
            // VIDEO shows a still image: the first IMAGE content becomes the banner, and the
            // notification has no banner when there is none.
            Type.VIDEO -> {
                val downloadUrl = notification.contents.filter { it.mediaType == MediaType.IMAGE }.firstOrNull()?.downloadUrl
                val title = notification.title.replacements(notification.replacements, personalisationSchema)
                val message = notification.message.replacements(notification.replacements, personalisationSchema)
                NotificationRemoteViewHolder(downloadUrl, title, message)
            }
            Type.INAPP -> {
                val downloadUrl = notification.contents.firstOrNull()?.downloadUrl
                val title = notification.title.replacements(notification.replacements, personalisationSchema)
                val message = notification.message.replacements(notification.replacements, personalisationSchema)
                NotificationRemoteViewHolder(downloadUrl, title, message)
            }
        }
    }

    /**
     * Each slide must have at least one button, because first() throws NoSuchElementException on
     * an empty list; index must also lie within contents.
     */
    private fun getTargetUrl(notification: Notification, index: Int): String =
        notification.contents[index].options.buttons.first().url
}
