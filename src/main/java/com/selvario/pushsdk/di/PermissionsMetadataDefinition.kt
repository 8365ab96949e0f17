/*
 * Produces a Metadata.Permissions snapshot by querying the PermissionManager for location and
 * notification state when Koin builds it. The values therefore do not follow later permission
 * changes.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.datasource.network.entity.Metadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PermissionsMetadataDefinition: Scope.(ParametersHolder) -> Metadata.Permissions = {

    Metadata.Permissions(
        location = get<PermissionManager>().isLocationEnabled(),
        notification = get<PermissionManager>().areNotificationsEnabled(),
    )
}
