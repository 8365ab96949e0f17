/*
 * Reads and writes three Room tables: Notification, Geofence and InApp. A notification can carry a
 * geofenceId; most notification queries filter on geofenceId IS NULL, so geofence-linked rows are
 * handled through the geofence calls. Methods that take a Date default to the time of the call.
 * The notification pending flag, geofence trigger flags and the in-app viewed flag are changed
 * only through the update queries here, never by the inserts.
 */
package com.selvario.pushsdk.datasource.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.selvario.pushsdk.datasource.local.room.entity.Geofence
import com.selvario.pushsdk.datasource.local.room.entity.InAppMessage
import com.selvario.pushsdk.datasource.local.room.entity.Notification

import java.util.Date

/**
 * Room generates the implementation; the two non-suspend methods block the calling thread, and
 * Room rejects them on the main thread by default.
 */
@Dao
internal interface NotificationDao {
    /** Insert the entity */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertNotification(notification: Notification)

    /** Selects the pending flag of the notification with the given ID */
    @Query("SELECT isPending FROM Notification WHERE id = :notificationId LIMIT 1")
    suspend fun isNotificationPending(notificationId: String): Boolean

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM Notification WHERE id = :id LIMIT 1")
    suspend fun findNotificationById(id: String): Notification?

    @Query("SELECT EXISTS(SELECT 1 FROM Notification WHERE id = :notificationId LIMIT 1)")
    suspend fun containsNotificationId(notificationId: String): Boolean

    /** Update the file path and contentReceived flag of a Notification's ID. This fn is invoked after
     * the notification's Content Payload has been downloaded. */
    @Query("UPDATE Notification SET file = :fileName, isContentReceived = :contentDownloaded WHERE id = :contentId")
    suspend fun updateNotification(contentDownloaded: Boolean, contentId: String, fileName: String)


    /** Marks the given notifications as no longer pending
     * @param ids: List of notification IDs to be updated
     **/
    @Query(
        """
        UPDATE Notification
        SET isPending = 0
        WHERE id IN (:ids)
        """
    )
    /**
     * Rows are kept, not deleted; they then match getExpiredNotificationsById, and
     * deleteNotificationByIds removes them.
     */
    suspend fun deleteNotificationsIds(ids: List<String>)

    /**
     * Geofence-linked rows are excluded whatever their pending flag.
     */
    @Query("SELECT COUNT(*) FROM Notification WHERE geofenceId IS NULL AND isPending = 1")
    suspend fun getActiveNotificationCount(): Int

    /**
     * Returns matching non-geofence rows in any pending state; the next query narrows this to rows
     * whose isPending is 0.
     */
    @Query("SELECT * FROM Notification WHERE geofenceId IS NULL AND id IN (:ids)")
    suspend fun getExpiredNotifications(ids: List<String>): List<Notification>

    @Query("SELECT * FROM Notification WHERE geofenceId IS NULL AND isPending = 0 and id IN (:ids)")
    suspend fun getExpiredNotificationsById(ids: List<String>): List<Notification>

    /**
     * Filters on isActive, a column separate from isPending.
     */
    @Query("SELECT file FROM Notification WHERE geofenceId IS NULL AND isActive = 1 AND id IN (:ids)")
    suspend fun getExpiredFiles(ids: List<String>): List<String>

    /**
     * Has no geofence filter, so files of geofence-linked notifications are returned too.
     */
    @Query("SELECT file FROM Notification WHERE id IN (:ids)")
    fun getFileNamesByNotificationIds(ids: List<String>): List<String>

    /**
     * Matches on inactivePushId, not on the geofenceId column that the other geofence queries use.
     */
    @Query("SELECT * FROM Geofence WHERE inactivePushId = :id LIMIT 1")
    suspend fun findGeoFenceById(id: String): Geofence?

    // Selects the IDs of the given geofences that have the given pending status
    @Query(
        """
        SELECT geofenceId from Geofence 
        WHERE geofenceId IN (:ids) 
        AND pendingNotification = :pending
        """
    )
    /**
     * With the default pending = true, ids [a, b, c] where only a and c await a notification give
     * [a, c].
     */
    suspend fun findPendingNotificationGeofenceIds(
        ids: List<String>?,
        pending: Boolean = true
    ): List<String>


    /**
     * IDs with no row are simply absent from the result.
     */
    @Query("SELECT * FROM Geofence WHERE geofenceId IN (:ids)")
    suspend fun findGeoFencesByIds(ids: List<String>?): List<Geofence>

    /**
     * An expired_at of 0 means no expiry. For expired_at 1000, a now of 999 counts the row, but a
     * now of 1000 does not.
     */
    @Query("SELECT count(*) FROM Geofence WHERE (expired_at = 0 OR :now < expired_at) AND pendingNotification = :pendingNotification")
    suspend fun getActiveGeofenceCount(now: Date = Date(), pendingNotification: Boolean = true): Int

    /**
     * Uses SQLite's clock: strftime gives seconds, and multiplying by 1000 puts it in
     * milliseconds. Unlike getActiveGeofenceCount, rows with expired_at 0 match here.
     */
    @Query("SELECT geofenceId FROM Geofence WHERE expired_at <= strftime('%s', 'now') * 1000 AND pendingNotification = 1")
    suspend fun getExpiredRunningGeofenceIds(): List<String>

    /**
     * Has no pending filter, and rows with expired_at 0 are included because 0 <= now.
     */
    @Transaction
    @Query("SELECT geofenceId FROM Geofence WHERE expired_at <= :now")
    suspend fun getExpiredGeofenceIds(now: Date = Date(System.currentTimeMillis())): List<String>

    /**
     * Notifications linked to these geofences are left as they are;
     * resetGeofenceIdsForNotificationData detaches them and deleteInactiveNotifications removes
     * them.
     */
    @Query("DELETE FROM Geofence WHERE geofenceId IN (:ids)")
    suspend fun deleteGeofencesByIds(ids: List<String>)

    /**
     * Once detached, these notifications match the geofenceId IS NULL queries, such as
     * getActiveNotificationCount.
     */
    @Query("UPDATE Notification SET geofenceId = NULL WHERE geofenceId IN (:geofenceIds)")
    suspend fun resetGeofenceIdsForNotificationData(geofenceIds: List<String>)

    @Query("SELECT payload FROM Notification WHERE geofenceId in (:ids)")
    suspend fun findNotificationPayloadByGeofenceIds(ids: List<String>): List<String>

    @Query("DELETE FROM Notification WHERE geofenceId in  (:ids)")
    suspend fun deleteInactiveNotifications(ids: List<String>?)

    /**
     * Runs on the caller's thread.
     */
    @Query("DELETE FROM Notification WHERE id in  (:notificationIds)")
    fun deleteNotificationByIds(notificationIds: List<String>)

    /**
     * Also deletes rows with expired_at 0, since 0 <= now.
     */
    @Query("DELETE FROM Geofence WHERE expired_at <= :now")
    suspend fun deleteExpiredGeofence(now: Date = Date(System.currentTimeMillis()))

    /**
     * The argument is compared with geofenceId. The result is false when no geofence row matches.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Geofence WHERE geofenceId = :notificationId and hasExitedRegion = 1 LIMIT 1)")
    suspend fun hasExitedGeofence(notificationId: String): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM Geofence WHERE geofenceId = :notificationId and hasEnteredRegion = 1 LIMIT 1)")
    suspend fun hasEnteredGeofence(notificationId: String): Boolean

    /**
     * With the default false, this returns the geofences among ids whose entry has not fired yet.
     */
    @Query("SELECT * FROM geofence WHERE geofenceId IN (:ids) AND hasEnteredRegion IS :entryTriggered")
    suspend fun findNonEntryTriggeredGeoFencesById(ids: List<String>?, entryTriggered: Boolean = false): List<Geofence>

    @Query("SELECT * FROM geofence WHERE geofenceId IN (:ids) AND hasExitedRegion IS :exitTriggered")
    suspend fun findNonExitTriggeredGeoFencesById(ids: List<String>?, exitTriggered: Boolean = false): List<Geofence>

    @Query("DELETE FROM Notification")
    suspend fun deleteAllNotifications()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertGeofence(geofence: Geofence)

    @Query("UPDATE Geofence SET hasEnteredRegion = :entryTriggered WHERE geofenceId IN (:ids)")
    suspend fun updateGeofenceEntryTrigger(ids: List<String>, entryTriggered: Boolean)

    @Query("UPDATE Geofence SET hasExitedRegion = :exitTriggered WHERE geofenceId IN (:ids)")
    suspend fun updateGeofenceExitTrigger(ids: List<String>, exitTriggered: Boolean)

    @Query("UPDATE Geofence SET pendingNotification = :pendingNotification WHERE geofenceId IN (:ids)")
    suspend fun updateGeofencePendingStatus(ids: List<String>, pendingNotification: Boolean)

    /**
     * Uses the default ABORT strategy, so an insert that conflicts with an existing row fails
     * instead of being skipped.
     */
    @Insert
    suspend fun insertInAppMessage(inAppMessage: InAppMessage)

    @Query("SELECT * FROM InApp WHERE inAppId = :id LIMIT 1")
    suspend fun findInAppMessageById(id: String): InAppMessage?

    @Query("UPDATE InApp SET isViewed = :isViewed WHERE inAppId IN (:ids)")
    suspend fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean)

    /**
     * Returns unviewed messages for this customer where startDate <= now and endDate is NULL or
     * later, newest capturedAt first. With startDate 100, endDate 200 and now 150, the row is
     * returned.
     */
    @Query("SELECT * FROM InApp WHERE (endDate IS NULL OR :now < endDate) AND customerId = :customIdentifier AND isViewed = 0 and startDate <= :now ORDER BY capturedAt DESC")
    suspend fun getCustomTriggeredInApps(customIdentifier: String, now: Date = Date(System.currentTimeMillis())): List<InAppMessage>

    /**
     * Counts only unviewed messages whose capturedAt is NULL.
     */
    @Query("SELECT count(*) FROM InApp WHERE capturedAt IS NULL AND isViewed = 0")
    suspend fun getActiveInAppMessagesCount(): Int

    /**
     * Here endDate 0 means open-ended and startDate must be strictly before now. With startDate
     * 100, endDate 0 and now 100, the row is not returned.
     */
    @Query("SELECT inAppId FROM InApp WHERE isViewed IS :isViewed AND startDate < :now and (endDate = 0 OR endDate > :now) ORDER BY capturedAt DESC")
    suspend fun getPendingInAppIds(isViewed: Boolean = false, now: Date = Date(System.currentTimeMillis())): List<String>

    /**
     * Selects by endDate having passed, whatever isViewed is, with the latest-ended first.
     */
    @Query("SELECT inAppId FROM InApp WHERE endDate < :now ORDER BY endDate DESC")
    suspend fun getViewedInAppMessagesIds(now: Date = Date(System.currentTimeMillis())): List<String>

    /**
     * Deletes ended messages whatever isViewed is. Rows with endDate 0 satisfy endDate < now and
     * are deleted; rows with NULL endDate are kept.
     */
    @Query("DELETE FROM InApp WHERE endDate < :now")
    suspend fun deleteViewedInAppMessages(now: Date = Date(System.currentTimeMillis()))
}
