package com.fennovex.officialmotogp.profile.screens

import app.mvi.UiIntent
import com.fennovex.officialmotogp.push_notifications_domain.entity.NotificationChannel

/** What the push notification settings screen sends: a channel switched, the system settings' answer, a reset. */
sealed interface NotificationsAction : UiIntent {
    data class SetNotification(val topic: NotificationChannel, val enabled: Boolean) : NotificationsAction

    /** The user came back from the system's notification settings; [value] says whether notifications are on there. */
    data class Outcome(val value: Boolean) : NotificationsAction
    data object Reset : NotificationsAction
}

/** The screen's one-off states: a switch's change asked for, the system settings' answer, nothing pending. */
sealed interface NotificationsState {
    data class ActionLoadedState(val setNotification: NotificationChannel, val value: Boolean) : NotificationsState
    data class ActionErrorState(val value: Boolean) : NotificationsState
    data class ActionSuccessState(val value: Boolean) : NotificationsState
    data object IdleState : NotificationsState
}
