/*
 * Assembles one device metadata snapshot from its providers: versions, customer id and FCM token
 * from the data store, language and timezone from the locale provider, plus location, device info
 * and permission states.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.ConnectionType
import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.network.entity.Metadata

internal class MetadataProviderImpl(
    private val permissionManager: PermissionManager,
    private val locationProvider: LocationProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val connectionType: ConnectionType,
    private val localeProvider: LocaleProvider,
    private val pushDataStore: PushDataStore,
) : MetadataProvider {

    /**
     * Fields are read anew on each call, except connectionType, which is held since construction,
     * and deviceOS, which is always the literal Android.
     */
    override suspend fun get(): Metadata {
        // location may be null, for instance when tracking is off or no fix exists, while
        // permissions.location comes separately from the permission manager.
        return Metadata(
            appVersion = pushDataStore.getAppVersion(),
            sdkVersion = pushDataStore.getSdkVersion(),
            deviceLanguage = localeProvider.deviceLanguage(),
            connectionType = connectionType,
            location = locationProvider.get(),
            keyboardLanguage = localeProvider.getKeyboardLanguage(),
            permissions = Metadata.Permissions(
                location = permissionManager.isLocationEnabled(),
                notification = permissionManager.areNotificationsEnabled()
            ),
            timezone = localeProvider.timezone(),
            deviceOS = "Android",
            customerId = pushDataStore.customerId(),
            fcmToken = pushDataStore.getFcmToken(),
            deviceInfo = deviceInfoProvider.get(),
        )
    }
}
