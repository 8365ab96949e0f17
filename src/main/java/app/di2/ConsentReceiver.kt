/*
 * On a broadcast, tells the application's analytics provider that consent changed. It then reads
 * the consent status for two SDK ids from the headless consent SDK and stores, in the push
 * notification config's state flow, whether push notifications may be published.
 */
package app.di2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fennovex.officialmotogp.MotoGpApplication
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

class ConsentReceiver(private val application: MotoGpApplication) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        application.apply {
            analyticsProvider.onConsentChanged(this)

            // A status above zero for either id enables publishing; zero or a negative status
            // counts as no consent.
            val publishPushNotificationsEnabled =
                OTPublishersHeadlessSDK(this).getConsentStatusForSDKId("ONETRUST_SDK_ID_1") > 0 ||
                    OTPublishersHeadlessSDK(this).getConsentStatusForSDKId("ONETRUST_SDK_ID_2") > 0

            val stateFlow = pushNotificationConfig.pushNotificationsEnabled
            // Retry until the new consent state is published atomically.
            do {
                val value = stateFlow.value
            } while (!stateFlow.compareAndSet(value, publishPushNotificationsEnabled))
        }
    }
}
