/*
 * Adapts one-argument UI callbacks into screen actions: invoke casts its argument to the type that
 * kind expects, wraps it in an action and passes the action to callback. Kinds 1 to 5 have one
 * shape and differ only in the notification topic. Any kind that no branch lists, including
 * negative values, falls to the moments branch.
 */
package app.state2

import app.account.NotificationToggled
import app.model2.SinglePromoEntity
import app.model2.WscMomentsEntity
import app.home.model.EventBarModel
import app.home.model.HomeMixContentEntity
import app.home.model.HomeNewsEntity
import activity.NotificationTopic
import app.content4.ArticleEntity
import app.content4.ContentEntity
import app.content4.VideoEntity
import home.screen.ArticleClicked
import home.screen.EventBarClicked
import home.screen.MixContentClicked
import home.screen.MomentsClicked
import home.screen.NewsClicked
import home.screen.PromoClicked
import home.screen.UpdatesCountAction
import home.screen.VideoClicked

/**
 * Maps the value a UI callback delivers to the matching screen action and forwards it to [callback];
 * [kind] selects which mapping applies.
 */
class ActionAdapter(val callback: (Any?) -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type fails this cast before callback runs. The same holds
                // in every other branch.
                val timing = p1 as ScheduleTiming
                callback(ScheduleTimingChanged(timing))
            }
            // Example: kind 3 with true sends NotificationToggled(RACE_START, true), passing the
            // Boolean through unchanged.
            1 -> callback(NotificationToggled(NotificationTopic.OFFERS, p1 as Boolean))
            2 -> callback(NotificationToggled(NotificationTopic.NEWS, p1 as Boolean))
            3 -> callback(NotificationToggled(NotificationTopic.RACE_START, p1 as Boolean))
            4 -> callback(NotificationToggled(NotificationTopic.RESULTS, p1 as Boolean))
            5 -> callback(NotificationToggled(NotificationTopic.HIGHLIGHTS, p1 as Boolean))
            6 -> callback(EventBarClicked(p1 as EventBarModel))
            7 -> callback(UpdatesCountAction(p1 as Int))
            8, 10, 12 -> {
                val content = p1 as ContentEntity
                // Content that is neither a VideoEntity nor an ArticleEntity is dropped, and
                // callback is not called at all.
                if (content is VideoEntity) {
                    callback(VideoClicked(content))
                } else if (content is ArticleEntity) {
                    callback(ArticleClicked(content))
                }
            }
            9 -> callback(NewsClicked(p1 as HomeNewsEntity))
            11 -> callback(MixContentClicked(p1 as HomeMixContentEntity))
            13 -> callback(PromoClicked(p1 as SinglePromoEntity))
            else -> callback(MomentsClicked(p1 as WscMomentsEntity))
        }
    }
}
