package com.fennovex.officialmotogp.sports_domain.usecase

import account.UserRepository

import analytics.UserTracker

import androidx.lifecycle.g1_2

import data.UserDataSource

import app.ui.gesture.x0_2

import kotlinx.coroutines.coroutineScope

import mapping.toTrackedUser

import outcome.Outcome

import preferences.SettingUpdate

import settings.ToggleSettingUseCase

import app.codec2.l0_2

/**
 * Suspending bodies of coroutine lambdas used by the use cases.
 */
internal class SessionSyncSuspendLambda {

    /** Runs [MultiStepSuspendLambda.stepOne] in its own coroutine scope. */
    suspend fun syncAll(stepKind: EntriesUseCase, flag: Boolean): Outcome = coroutineScope {
        // coroutineScope returns only after the whole scope completes, and an exception from
        // stepOne propagates to the caller.
        MultiStepSuspendLambda().stepOne(stepKind, flag)
    }

    /** Identifies the subscribed user when [flag] is set, otherwise resets the tracker. */
    suspend fun syncUser(flag: Boolean, stepKind: g1_2) {
        val repo = stepKind.d as UserTracker
        val userRepo = stepKind.c as UserRepository
        val user = (userRepo.dataSource as UserDataSource).fetchUser()
        // For a user without a subscription the tracker is left untouched: it is neither
        // identified nor reset.
        if (user.isSubscribed()) {
            if (flag) {
                val token = user.token
                val userScore = toTrackedUser(user)
                repo.identify(token, userScore)
            } else {
                repo.reset()
            }
        }
    }

    /** Hands the text derived from [stepKind] to its `h` target; with [flag] set the range is collapsed first. */
    suspend fun syncLayout(stepKind: x0_2, flag: Boolean) {
        val shouldRegenerate: t3.g_2?
        if (!l0_2.c(stepKind.n().b) && stepKind.f !is y3.q_2) {
            shouldRegenerate = e00.e_2.B(stepKind.n())
            if (flag) {
                val size = l0_2.e(stepKind.n().b)
                // Both ends of the new range are the same value; for example, 5 gives b(5, 5).
                val finalGrid = x0_2.e(stepKind.n().a, t3.d0_2.b(size, size))
                stepKind.c.invoke(finalGrid)
                stepKind.q(u0.d0_2.None)
            }
        } else {
            shouldRegenerate = null
        }

        if (shouldRegenerate != null) {
            val suggestionsAdapter = stepKind.h
            // When h is null, the derived text is dropped.
            if (suggestionsAdapter != null) {
                val autocompleteAdapter = k0.b_2.a(shouldRegenerate)
                (suggestionsAdapter as j3.i_2).a(autocompleteAdapter)
            }
        }
    }

    /** Stores [flag] through the repository's data store. */
    suspend fun syncStorage(stepKind: ToggleSettingUseCase, flag: Boolean) {
        stepKind.repository.dataStore.a(SettingUpdate(flag, null, 0))
    }
}
