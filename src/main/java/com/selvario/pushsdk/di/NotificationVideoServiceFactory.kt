/*
 * Binds NotificationVideoService to a NotificationVideoServiceImpl whose fileUtilsService comes
 * from the Koin scope; the named argument ties the lookup to that constructor parameter even if
 * parameter order changes.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationVideoService
import com.selvario.pushsdk.business.NotificationVideoServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationVideoServiceFactory : (Scope, ParametersHolder) -> NotificationVideoService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationVideoService =
        NotificationVideoServiceImpl(fileUtilsService = scope.get())
}
