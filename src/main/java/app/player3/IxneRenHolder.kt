/*
 * Wraps an activity and a view in weak references so the holder does not keep either alive,
 * alongside the player style it was given and a state that always starts as
 * GuidelineConfig.DEFAULT.
 */
package app.player3

import android.app.Activity
import android.view.View
import app.guideline.GuidelineConfig
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import java.lang.ref.WeakReference

class IxneRenHolder(
    activity: Activity,
    view: View,
    val playerStyle: BlazeIxneRenStyle,
    flag: Boolean
) {
    val activityRef: WeakReference<Activity> = WeakReference(activity)
    val viewRef: WeakReference<View> = WeakReference(view)
    val state: GuidelineConfig = GuidelineConfig.DEFAULT
}
