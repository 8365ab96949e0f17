package com.fennovex.officialmotogp.push_notifications_domain.usecase

import com.onesignal.OneSignal

/**
 * Tells the push service who the device's user is: the signed-in user's [customerId], or no one
 * (null) when nobody is signed in.
 */
class RefreshCustomerIdUseCase {
    fun execute(customerId: String?) {
        if (customerId != null) OneSignal.login(customerId) else OneSignal.logout()
    }
}
