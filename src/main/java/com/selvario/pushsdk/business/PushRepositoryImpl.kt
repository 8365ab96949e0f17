/*
 * Central repository of the push SDK: it links the Room DAO, the preference data store and the
 * network service to the notification, geofence, bitmap and video helpers passed to its
 * constructor. Incoming pushes are stored and shown. Stored payloads are later parsed from JSON
 * again to build video, carousel and in-app screens, with personalisation replacements applied.
 * Geofence pushes are validated, monitored and stored before events are reported. Cleanup removes
 * expired rows together with their per-id folders under the app files directory, the same layout
 * the video lookup reads. The data store holds shared state such as the device id, the stored
 * schema and the in-app-shown flag.
 */
package com.selvario.pushsdk.business

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvario.pushsdk.UserPreferenceList
import com.selvario.pushsdk.UserPreferences
import com.selvario.pushsdk.appcomponents.ImageInAppActivity
import com.selvario.pushsdk.appcomponents.InAppCarouselActivity
import com.selvario.pushsdk.appcomponents.StandardInAppActivity
import com.selvario.pushsdk.appcomponents.VideoActivity
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.business.data.InAppItem
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.common.extentions.replacements
import com.selvario.pushsdk.common.extentions.toInAppItem
import com.selvario.pushsdk.common.extentions.toLocal
import com.selvario.pushsdk.common.extentions.toMD5
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification
import com.selvario.pushsdk.datasource.network.NetworkService
import com.selvario.pushsdk.datasource.network.entity.EventResponse
import com.selvario.pushsdk.datasource.network.entity.Geofence
import com.selvario.pushsdk.datasource.network.entity.GeofenceEvent
import com.selvario.pushsdk.datasource.network.entity.GeofenceTrigger
import com.selvario.pushsdk.datasource.network.entity.InApp
import com.selvario.pushsdk.datasource.network.entity.NotificationContent
import com.selvario.pushsdk.datasource.network.entity.NotificationEvent
import com.selvario.pushsdk.datasource.network.entity.NotificationPayload
import com.selvario.pushsdk.datasource.network.entity.Personalisation
import com.selvario.pushsdk.datasource.network.entity.PollAnswerEvent
import com.selvario.pushsdk.datasource.network.entity.PrefEvent
import com.selvario.pushsdk.datasource.network.entity.RegistrationResponse
import com.selvario.pushsdk.datasource.network.entity.Schema
import com.selvario.pushsdk.datasource.network.entity.SessionEvent
import com.selvario.pushsdk.datasource.network.entity.TagEvent
import java.io.File

/**
 * Holds no state of its own beyond the injected collaborators; everything persistent goes through
 * notificationDao or pushDataStore, so instances can be recreated without losing data.
 */
internal class PushRepositoryImpl(
    private val context: Context,
    private val networkService: NetworkService,
    private val notificationDao: NotificationDao,
    private val eventHandler: EventRepository,
    private val pushMessageHandler: PushMessageRepository,
    private val notificationVideoService: NotificationVideoService,
    private val geofenceManager: GeofenceManager,
    private val metaDataProvider: MetadataProvider,
    private val bitmapService: NotificationBitmapService,
    private val fileUtilsService: FileUtilsService,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val pushDataStore: PushDataStore,
    private val gson: Gson,
    private val activityManager: ActivityManager,
    private val notificationManager: PushNotificationManager,
    private val pushNotificationManager: PushNotificationManager,
    private val notificationIdGenerator: NotificationIdGenerator,
) : PushRepository {

    override suspend fun setSchemaLastUpdated(schemaLastUpdated: Long) {
        pushDataStore.setSchemaLastUpdated(schemaLastUpdated)
    }

    private fun createIntentForInAppActivity(
        context: Context,
        inAppItem: InAppItem,
        activityClass: Class<out Activity>
    ): Intent {
        // The application context has no task of its own, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it. The whole InAppItem travels as a
        // JSON string extra rather than as a parcelable.
        return Intent(context.applicationContext, activityClass).apply {
            putExtra("InAppData", gson.toJson(inAppItem))
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Only the video and carousel screens receive the push id extra. Those screens look
            // their content up by id through getVideoContents or getCarouselContents, while the
            // other types render from the JSON extra alone.
            if (activityClass == VideoActivity::class.java || activityClass == InAppCarouselActivity::class.java)
                putExtra("NotificationPendingIntent.EventPushId", inAppItem.id)
        }
    }

    /**
     * Exhaustive over InApp.TYPE, so a new enum constant will not compile until it is mapped to an
     * activity here.
     */
    private fun getActivityClassForType(type: InApp.TYPE): Class<out Activity> = when (type) {
        InApp.TYPE.STANDARD -> StandardInAppActivity::class.java
        InApp.TYPE.VIDEO -> VideoActivity::class.java
        InApp.TYPE.IMAGE -> ImageInAppActivity::class.java
        InApp.TYPE.CAROUSEL -> InAppCarouselActivity::class.java
    }

    override suspend fun getSchemaLastUpdated(): Long {
        return pushDataStore.getSchemaLastUpdated()
    }

    override suspend fun downloadFile(url: String, downloadDir: File) {
        notificationVideoService.downloadFile(url, downloadDir)
    }

    override suspend fun getRemotePersonalisationSchema(): List<Schema> {
        // The tenant id is hashed with toMD5 and put into the schema file name, so each tenant
        // fetches its own schema document.
        val tenantId = pushDataStore.getTenantId()
        val hashedTenantId = tenantId?.toMD5()
        val personalisationUrl =
            "https://public-config.sdk-host.example/personalisation-schema-$hashedTenantId.json"
        return networkService.getPersonalisationSchema(personalisationUrl)
    }

    /**
     * Merges the remote schema with the stored one so that user-set values survive a schema
     * update, then stamps the update time. Example: remote [a default 1, b default 2] and local [a
     * value "x", c value "y"] become [a default 1 value "x", b default 2 value null]. Entries only
     * present locally, such as c, are dropped, and name matching is case-sensitive.
     */
    override suspend fun fetchPersonalisationSchema() {
        val dist = mutableListOf<Schema>()

        val remoteSchema = this.getRemotePersonalisationSchema()
        val localSchema = this.getLocalPersonalisationSchema()
        // With nothing stored yet, or a stored list that parses as empty, the remote schema is
        // saved unchanged.
        if (localSchema.isNotEmpty()) {
            val type = object : TypeToken<List<Schema>>() {}.type
            val localSchemaList = gson.fromJson<List<Schema>>(localSchema, type)
            val existing = localSchemaList.toMutableList()
            if (existing.isNotEmpty()) {

                // Every remote entry is copied with its default and a null third argument, so
                // values come only from matching local entries in the next loop.
                remoteSchema.map { it ->
                    dist.add(Schema(it.name, it.defaultValue, null))
                }

                dist.forEach { d ->
                    existing.forEach { e ->
                        if (d.name.equals(e.name, ignoreCase = false)) {
                            d.value = e.value
                        }
                    }
                }

                val serializedData = gson.toJson(dist)
                this.setLocalPersonalisationSchema(serializedData)
            } else {
                this.setLocalPersonalisationSchema(gson.toJson(remoteSchema))
            }
        } else {
            val serializedData = gson.toJson(remoteSchema)
            this.setLocalPersonalisationSchema(serializedData)
        }
        // Recorded after the save on every path, including when the remote list is empty, so
        // callers comparing this time see the schema as fresh.
        this.setSchemaLastUpdated(System.currentTimeMillis())
    }

    override suspend fun setLocalPersonalisationSchema(schema: String) {
        pushDataStore.setPersonalisationSchema(schema)
    }

    override suspend fun getLocalPersonalisationSchema(): String {
        return pushDataStore.getPersonalisationSchema()
    }

    override suspend fun hasPendingInAppMessages(): Boolean {
        return notificationDao.getPendingInAppIds().isNotEmpty()
    }

    /**
     * True only when at least one in-app message is pending, the in-app-shown flag is still false,
     * and activityManager reports no activities running. The pending check comes first so the data
     * store is not read when nothing is waiting.
     */
    override suspend fun shouldShowInApp(): Boolean {
        if (!hasPendingInAppMessages()) return false
        val inAppShown = pushDataStore.inAppShown()
        return !inAppShown && activityManager.activitiesNotRunning()
    }

    /**
     * The id is looked up as a notification first and as an in-app message second. When neither
     * exists, the !! below throws a NullPointerException.
     */
    override suspend fun getVideoContents(id: String): VideoItem {
        val notification = notificationDao.findNotificationById(id)
        val inapp = notificationDao.findInAppMessageById(id)
        val payload = if (notification != null) gson.fromJson(
            notification.payload,
            NotificationPayload::class.java
        )
        else gson.fromJson(
            inapp!!.payload,
            NotificationPayload::class.java
        )
        // Content and replacements come from the in-app block when the payload has one, otherwise
        // from the notification block.
        val contentDto = payload.inApp?.contents ?: payload.notification.contents
        val replacements = payload.inApp?.replacements ?: payload.notification.replacements
        val allowScrubbing = contentDto.first().options.allowScrubbing
        // When the payload has an in-app block, the id is taken from the in-app row, so the file
        // path matches the folder that deleteExpiredInAppContents removes for that id.
        val pushId = if (payload.inApp == null) notification!!.id else inapp!!.id
        val videoDto = contentDto.filter { it.mediaType == NotificationContent.MediaType.VIDEO }
        val downloadUrl = videoDto.first().downloadUrl
        val fileName = fileUtilsService.getFileName(downloadUrl)
        // Downloaded media lives at filesDir/<pushId>/<fileName>, with the file name derived from
        // the first video's download URL.
        val filePath = File(File(context.filesDir, pushId), fileName)
        val height = contentDto.first().height
        val width = contentDto.first().width
        val fullScreen = videoDto.first().options.fullScreen
        val buttons = contentDto.firstOrNull()?.options?.buttons
        val webpageModals = contentDto.firstOrNull()?.options?.webpageModals
        val personalisationSchema = pushDataStore.getPersonalisationSchema()
        // Personalisation replacements are applied in place to the button text here and to the
        // button URLs further down, so the returned buttons already carry resolved strings.
        buttons?.forEach {
            it.text = it.text?.replacements(replacements, personalisationSchema)
        }
        webpageModals?.forEach {
            it.url = it.url?.replacements(replacements, personalisationSchema)
        }
        // demo videos are bundled as raw resources named after the file without extension
        val demoFileLink = fileName.replace(".mp4", "")
        // getIdentifier returns 0 when no raw resource has that name; the URI is built anyway and
        // is used only for demo payloads.
        val demoIdentifier =
            context.resources.getIdentifier(demoFileLink, "raw", context.packageName)
        val localFilePath = "android.resource://${context.packageName}/$demoIdentifier"
        buttons?.forEach {
            it.url = it.url.replacements(replacements, personalisationSchema)
        }
        // Only demo payloads, such as those stored by handleOfflinePushMessage, get the
        // bundled-resource URI; real pushes return null here and rely on filePath.
        val localUrl =
            if (payload.notification.isDemo) localFilePath else null
        return VideoItem(
            localUrl,
            filePath,
            height,
            width,
            allowScrubbing,
            null,
            fullScreen,
            buttons,
            webpageModals
        )
    }

    override suspend fun getCarouselContents(id: String): List<CarouselItem> {
        val carouselList = mutableListOf<CarouselItem>()
        val notification = notificationDao.findNotificationById(id)
        val inapp = notificationDao.findInAppMessageById(id)
        val payload = if (notification != null) gson.fromJson(
            notification.payload,
            NotificationPayload::class.java
        )
        else gson.fromJson(
            inapp!!.payload,
            NotificationPayload::class.java
        )
        val contentDto = payload.inApp?.contents ?: payload.notification.contents
        val replacements = payload.inApp?.replacements ?: payload.notification.replacements
        // Button URLs from all content items are flattened into one list in order, so each
        // carousel item is paired by position with the flattened list, not with its own content's
        // buttons.
        val buttonUrls = contentDto.map { contentDto ->
            contentDto.options.buttons.map {
                it.url
            }
        }.flatten()
        val downloadUrls = contentDto.map { it.downloadUrl }
        // Demo payloads use locally bundled images instead of downloading from the content URLs.
        val images = if (payload.notification.isDemo)
            bitmapService.getLocalImages()
        else
            bitmapService.getBitmaps(downloadUrls)
        val personalisationSchema = pushDataStore.getPersonalisationSchema()
        // zip stops at the shorter list; for example three images and two button URLs give two
        // carousel items.
        val result = images.zip(buttonUrls).map {
            CarouselItem().apply {
                bitmap = it.first
                browserUrl = it.second.replacements(replacements, personalisationSchema)
            }
        }
        for (it in result) {
            carouselList.add(it)
        }
        return carouselList
    }

    override suspend fun getInAppMessageById(id: String): InAppMessage? {
        return notificationDao.findInAppMessageById(id)
    }

    /**
     * A custom identifier uses the first in-app message registered for it. If that message
     * converts to null, the method falls back to the first pending in-app id. first() throws
     * NoSuchElementException on an empty list, and showInAppMessage catches that.
     */
    override suspend fun getInAppData(customIdentifier: String?): InAppItem? {
        val personalisationSchema = pushDataStore.getPersonalisationSchema()
        if (customIdentifier != null) {
            val customNotifications = getCustomNotifications(customIdentifier)
            val customInAppData = customNotifications.first().toInAppItem(personalisationSchema)
            if(customInAppData != null) {
                return customInAppData
            }
        }
        val id = notificationDao.getPendingInAppIds().first()
        val inAppMessage = getInAppMessageById(id)
        return inAppMessage?.toInAppItem(personalisationSchema)
    }

    override suspend fun handleOfflinePushMessage(data: Map<String, String>) {
        // The push JSON is read from the "root" key. The notification gets a locally generated id
        // and the demo flag, and is serialized again so the stored payload carries both. Insertion
        // comes before showing, so a tap that looks up the id finds the row.
        val payload = gson.fromJson(data["root"], NotificationPayload::class.java)
        payload.notification.id = notificationIdGenerator.generate().toString()
        payload.notification.isDemo = true
        val pushMessage = gson.toJson(payload)
        val notification = payload.toLocal(pushMessage, null)
        notificationDao.insertNotification(notification)
        notificationManager.showNotification(payload.notification)
    }

    override suspend fun handlePushMessage(data: Map<String, String>) {
        pushMessageHandler.handlePushMessage(data["root"], data["metadata"])
    }

    private suspend fun prefEvent(preferences: String): PrefEvent {
        val deviceId = pushDataStore.getDeviceId()
        val metaData = metaDataProvider.get()
        return PrefEvent(deviceId, metadata = metaData, preferences = preferences)
    }

    private suspend fun tagEvent(tag: String): TagEvent {
        val deviceId = pushDataStore.getDeviceId()
        val metaData = metaDataProvider.get()
        return TagEvent(deviceId, metadata = metaData, tag = tag)
    }

    /**
     * Order matters: an invalid geofence is ignored, a reached limit reports a limit event instead
     * of registering, and otherwise monitoring starts before the row is stored. The registered
     * event is sent after the try block, so it also goes out when monitoring or the insert threw
     * and was only logged.
     */
    override suspend fun handleGeofencePush(geofence: Geofence, notificationId: String) {
        if (!geofenceManager.isValid(geofence)) {
            PushLog.w("Geofence is not valid")
            return
        }
        // hasLimitReached returning true means no more geofences may be added, despite the
        // variable name.
        val canMonitor = geofenceManager.hasLimitReached()
        if (canMonitor) {
            PushLog.w("Active GeoFences limit reached")
            this@PushRepositoryImpl.sendGeofenceLimitReachedEvent(notificationId)
            return
        }
        try {
            geofenceManager.startMonitoring(geofence)
            val geoDto = geofence.toLocal(notificationId)
            notificationDao.insertGeofence(geoDto)
        } catch (ex: Exception) {
            PushLog.e(ex)
        }
        this@PushRepositoryImpl.sendGeofenceRegisteredEvent(geofence)
    }

    override suspend fun handleGeofenceEntered(latLng: LatLng, triggeredGeofenceIds: List<String>) {
        // Only forwards the entry to the message handler when at least one triggered id is still
        // stored locally.
        val optimizedGeoFences = notificationDao.findGeoFencesByIds(triggeredGeofenceIds)
        if (optimizedGeoFences.isEmpty()) {
            PushLog.i("Stopping geofence monitoring")
            return
        }
        pushMessageHandler.handleGeofenceEntered(latLng, triggeredGeofenceIds)
    }

    override suspend fun handleGeofenceExit(latLng: LatLng, triggeredGeofenceIds: List<String>) {
        val geofences = notificationDao.findGeoFencesByIds(triggeredGeofenceIds)
        // Only geofences whose exit has not yet fired are checked, and each one is marked
        // exit-triggered after its event, so an exit is reported once per geofence.
        val enteredOnly = notificationDao.findNonExitTriggeredGeoFencesById(triggeredGeofenceIds)
        enteredOnly.forEach {
            val vertices: List<LatLng> =
                gson.fromJson(it.vertices, object : TypeToken<List<LatLng>>() {}.type)
            val isPolygon = geofenceManager.isPolygon(vertices)
            // For vertex lists that are not polygons isInside stays false, so the exit event
            // depends only on hasEnteredGeofence.
            val isInside = isPolygon && geofenceManager.isLocationInsidePolygon(latLng, vertices)
            if (!isInside && geofenceManager.hasEnteredGeofence(it.notificationDataId!!)) {
                eventHandler.sendGeofenceTriggeredEvent(it.toLocal(GeofenceTrigger.EXIT))
                notificationDao.updateGeofenceExitTrigger(listOf(it.id), true)
            }
            // The handler is called for each unfired geofence whether or not an exit event was
            // sent.
            pushMessageHandler.handleGeofenceExit(latLng, listOf(it.id))
        }
        if (geofences.isEmpty()) {
            PushLog.i("Stopping geofence monitoring")
            return
        }
    }

    /**
     * Stops monitoring for every stored geofence among the given ids and deletes all their linked
     * notifications, while files are removed only for the subset reported as expired. Any
     * exception is logged and ends the cleanup part-way.
     */
    override suspend fun deleteExpiredContentsOnExitGeofence(context: Context, geofenceIds: List<String>) {
        try {
            val optimizedGeoFences = notificationDao.findGeoFencesByIds(geofenceIds)
            val geoIds = optimizedGeoFences.map { it.id }
            val geoNotificationIds = optimizedGeoFences.mapNotNull { it.notificationDataId }
            if (geoIds.isEmpty())
                return
            val expired = notificationDao.getExpiredNotificationsById(geoNotificationIds)
            pushNotificationManager.deleteNotificationFiles(expired)
            geofenceManager.stopMonitoring(geoIds)
            if (geoNotificationIds.isNotEmpty())
                notificationDao.deleteNotificationByIds(geoNotificationIds)
        } catch (ex: Exception) {
            PushLog.e(ex)
        }
    }

    /**
     * Runs in-app cleanup first so the pending in-app check at the end sees the reduced set.
     * Expired notifications are found using the ids still shown by the system, their files are
     * removed, then inactive rows are deleted. The image cache is cleared only when no
     * notification is active and no in-app message is pending. Any failure is logged and the
     * remaining steps are skipped.
     */
    override suspend fun deleteExpiredContents() {
        try {
            this.deleteExpiredInAppContents()
            geofenceManager.deleteExpiredGeoFences()
            val activeNotificationIDs = pushNotificationManager.getActiveNotificationIDs()
            PushLog.d("total active notifications: ---------> ${activeNotificationIDs.size}")
            val expiredNotifications =
                notificationDao.getExpiredNotifications(activeNotificationIDs)
            if (expiredNotifications.isNotEmpty()) {
                pushNotificationManager.deleteNotificationFiles(expiredNotifications)
            }
            notificationDao.deleteInactiveNotifications(activeNotificationIDs)
            if (activeNotificationIDs.isEmpty() && !this.hasPendingInAppMessages()) {
                bitmapService.clearAllCachedImages()
            }
        } catch (ex: Exception) {
            PushLog.e(ex)
        }

    }

    /**
     * Folders are removed before the rows, because the ids come from the viewed rows that
     * deleteViewedInAppMessages removes. Each folder matches the filesDir/<id> layout used by
     * getVideoContents.
     */
    override suspend fun deleteExpiredInAppContents() {
        val expiredInAppIds = notificationDao.getViewedInAppMessagesIds()
        for (id in expiredInAppIds) {
            val fileToDelete = File(context.filesDir, id)
            if (fileToDelete.exists()) {
                fileToDelete.deleteRecursively()
            }
        }
        notificationDao.deleteViewedInAppMessages()

        val activeInAppMessages = notificationDao.getActiveInAppMessagesCount()
        if (activeInAppMessages == 0) {
        }
    }

    /**
     * Any Throwable, including a null InAppItem caught by the !!, a missing pending id or a failed
     * activity start, is logged and resets the shown flag to false so shouldShowInApp can offer
     * the message again. The flag is set to true only after startActivity returns.
     */
    override suspend fun showInAppMessage(context: Context, customIdentifier: String?) {
        try {
            val data = getInAppData(customIdentifier)!!
            val acClass = getActivityClassForType(data.type)
            val intent = createIntentForInAppActivity(context, data, acClass)
            context.startActivity(intent)
            pushDataStore.setInAppShown(true)
        } catch (ex: Throwable) {
            PushLog.e(ex)
            pushDataStore.setInAppShown(false)
        }
    }

    /**
     * Returns true when any replacement variable name is absent from the stored schema. A variable
     * with a null name also counts as missing. Example: schema [first_name] and replacements
     * naming first_name and city give true. Empty input, an empty stored schema or a parse failure
     * give false.
     */
    override suspend fun isVariableMissingInSchema(replacements: String?): Boolean {
        try {
            val storedSchema = pushDataStore.getPersonalisationSchema()
            if (replacements.isNullOrEmpty() || storedSchema.isEmpty()) return false
            val schema: List<Schema> =
                Gson().fromJson(storedSchema, object : TypeToken<List<Schema>>() {}.type)
            // Each value falls back to the default when it is null or blank; only the keys are
            // used for the check below.
            val schemaKeyValuePair = schema.associate { it.name to (it.value?.takeIf { it.isNotBlank() } ?: it.defaultValue) }
            val variables: List<Personalisation> = Gson().fromJson(replacements, object : TypeToken<List<Personalisation>>() {}.type)
            val isMissing = variables.any { it.variable?.name !in schemaKeyValuePair }
            return isMissing
        }catch (ex: Exception) {
            PushLog.e(ex)
        }
        return false
    }

    /**
     * Reported with the fixed event type "geofence_max_limit_reached" and the push id of the
     * notification that carried the geofence.
     */
    override suspend fun sendGeofenceLimitReachedEvent(pushId: String) {
        val metaData = metaDataProvider.get()
        val deviceId = pushDataStore.getDeviceId()
        networkService.geofenceLimitReached(
            NotificationEvent(
                deviceId,
                metaData,
                null,
                pushId,
                "geofence_max_limit_reached"
            )
        )
    }

    override suspend fun sendGeofenceRegisteredEvent(geoFence: Geofence) {
        val deviceId = pushDataStore.getDeviceId()
        val metadata = metaDataProvider.get()
        val request = GeofenceEvent(
            deviceId,
            subType = "created",
            eventData = geoFence,
            metadata = metadata
        )
        networkService.geofenceRegisteredEvent(request)
    }

    override suspend fun sendGeofenceTriggeredEvent(geofence: Geofence) {
        try {
            val deviceId = pushDataStore.getDeviceId()
            // The enum name is lowercased for the subtype, so a trigger named EXIT is sent as
            // "exit".
            val trigger = geofence.trigger.name.lowercase()
            val metadata = metaDataProvider.get()
            networkService.geofenceTriggered(
                GeofenceEvent(
                    deviceId,
                    subType = trigger,
                    eventData = geofence,
                    metadata = metadata
                )
            )
        } catch (ex: Exception) {
            PushLog.e(ex)
        }
    }

    override suspend fun pendingActiveNotifications(): Int {
        return notificationDao.getActiveNotificationCount()
    }

    override suspend fun getNotificationById(id: String): Notification? {
        return notificationDao.findNotificationById(id)
    }

    override suspend fun getCustomNotifications(customIdentifier: String): List<InAppMessage> {
        return notificationDao.getCustomTriggeredInApps(customIdentifier)
    }

    /**
     * Registration sends the FCM token together with device info, metadata and the stored device
     * id in a SessionEvent.
     */
    override suspend fun registerClient(fcmToken: String): RegistrationResponse {
        val metaData = metaDataProvider.get()
        val deviceInfo = deviceInfoProvider.get()
        val deviceId = pushDataStore.getDeviceId()
        val req = SessionEvent(
            deviceId,
            metadata = metaData,
            fcmToken = fcmToken,
            deviceInfo = deviceInfo
        )
        return networkService.registerClient(req)
    }

    /**
     * startTime and duration may be null and are passed through unchanged with the fixed type
     * "session".
     */
    override suspend fun sendSessionEvent(
        startTime: Long?,
        duration: Long?
    ) {
        val metaData = metaDataProvider.get()
        val deviceId = pushDataStore.getDeviceId()
        val event =
            SessionEvent(
                deviceId,
                duration,
                "session",
                metaData,
                startTime
            )
        networkService.sessionEvent(event)
    }

    override suspend fun subscribeTag(tag: String): EventResponse {
        val event = tagEvent(tag)
        return networkService.subscribeTag(event)
    }

    override suspend fun unsubscribeTag(tag: String): EventResponse {
        val event = tagEvent(tag)
        return networkService.unsubscribeTag(event)
    }

    /**
     * Preferences are wrapped in UserPreferenceList and sent as one JSON string inside the
     * PrefEvent.
     */
    override suspend fun sendUserPreferencesEvent(userPreferences: List<UserPreferences>): EventResponse {
        val wrapper = UserPreferenceList(userPreferences)
        val body = gson.toJson(wrapper)
        val event = prefEvent(body)
        return networkService.addPreferences(event)
    }

    override suspend fun updateInAppMessageViewedStatus(
        ids: List<String>,
        isViewed: Boolean
    ) {
        notificationDao.updateInAppMessageViewedStatus(ids, isViewed)
    }

    /**
     * A null answer becomes the string "null", because Kotlin's toString on a nullable value
     * returns that text.
     */
    override suspend fun sendPollAnsweredEvent(answer: Int?) {
        val event = PollAnswerEvent(
            pushDataStore.getDeviceId(),
            eventData = answer.toString(),
            metadata = metaDataProvider.get(),
        )
        networkService.pollAnsweredEvent(event)
    }

    override suspend fun sendNotificationReceivedEvent(pushId: String) {
        val deviceId = pushDataStore.getDeviceId()
        val metaData = metaDataProvider.get()
        networkService.notificationEvent(
            NotificationEvent(
                deviceId,
                metaData,
                null,
                pushId,
                "received"
            )
        )
    }

    /**
     * downloadStatus fills the event type slot that other notification events fill with fixed
     * strings such as "received", and the clicked URL is wrapped even when null.
     */
    override suspend fun sendNotificationDownloadEvent(
        pushID: String?,
        downloadStatus: String?,
        clickedUrl: String?,
    ) {
        val deviceId = pushDataStore.getDeviceId()
        val metaData = metaDataProvider.get()
        val url = NotificationEvent.Url(clickedUrl)
        networkService.notificationEvent(
            NotificationEvent(
                deviceId,
                metaData,
                null,
                pushID,
                downloadStatus,
                url
            )
        )
    }

    /**
     * Only stores the id in the data store; no network call is made here.
     */
    override suspend fun sendCustomerId(id: String) {
        pushDataStore.setCustomerId(id)
    }

    override suspend fun getNotificationPayload(url: String?): String {
        return networkService.getNotificationPayload(url)
    }
}
