package com.fennovex.officialmotogp.sports_domain.usecase

import event.SubscriptionEvent

import action.RepositoryCall
import action.SubscriptionStateUpdate

import core.safeCall

import d0.u0_2

import data.UserDataSource

import outcome.AuthError
import app.orientation.mode.Failure
import outcome.GenericError
import outcome.Outcome
import app.orientation.mode.Success

import reducer.LoadingStateUpdate

import update.ErrorStateUpdate

import viewmodel.ContentRequest
import viewmodel.ContentViewModel

import r1.v0_2

/**
 * Suspending bodies of coroutine lambdas used by the use cases and view models.
 */
internal class MultiStepSuspendLambda {

    /** Loads the grouped entries; with [flag] set, the secondary entries are merged in. */
    suspend fun stepOne(stepKind: EntriesUseCase, flag: Boolean): Outcome {
        val repository = stepKind.repository
        val result = safeCall(RepositoryCall(repository, null, 3))
        // Any result that is not a Success ends the load here; a Failure keeps its error, and
        // anything else becomes GenericError.
        if (result !is Success) {
            if (result is Failure) {
                return Failure(result.error)
            }
            return Failure(GenericError)
        }
        if (!flag) {
            val entries = stepKind.loadEntries(result)
            // toMutableMap returns a new map, so the caller gets a map it can change without
            // touching the loaded one.
            return Success(((entries as Success).data as Map<*, *>).toMutableMap())
        }
        val primary = stepKind.loadPrimaryEntries(result)
        val secondary = stepKind.loadSecondaryEntries(result)
        @Suppress("UNCHECKED_CAST")
        val merged = ((primary as Success).data as Map<Any?, List<Any?>>).toMutableMap()
        // For keys present in both maps, the secondary values come first.
        @Suppress("UNCHECKED_CAST")
        for ((key, values) in (secondary as Success).data as Map<Any?, List<Any?>>) {
            val existing = merged[key]
            // Keys found only in the secondary map are added as they are. For example, primary
            // {a:[1]} with secondary {a:[2], b:[3]} gives {a:[2,1], b:[3]}.
            merged[key] = if (existing != null) values + existing else values
        }
        return Success(merged)
    }

    /** Loads the content for subscribed users and reports a failed load to the state. */
    suspend fun stepTwo(
        stepKind: ContentViewModel,
        flag: Boolean,
    ) {
        val user = (stepKind.userRepository.dataSource as UserDataSource).fetchUser()
        // A user without a subscription gets the event and the subscription state, and no content
        // request is made.
        if (!user.isSubscribed()) {
            stepKind.events.emit(SubscriptionEvent(false))
            stepKind.updateState(SubscriptionStateUpdate(flag, 6))
            return
        }

        stepKind.updateState(LoadingStateUpdate(29))
        val result = stepKind.requestExecutor.runWithValidToken(ContentRequest(stepKind, flag, null))

        if (result is Failure) {
            val errorInfo = result.error
            // Only an AuthError triggers a session refresh, but every failure still reaches the
            // error state.
            if (errorInfo == AuthError) {
                stepKind.sessionRefresher.refresh(false)
            }
            stepKind.updateState(ErrorStateUpdate(9, stepKind, errorInfo))
        }
    }

    /** Animates to 1 when [flag] is set, else to 0, then calls [onDone]. */
    suspend fun stepThree(
        animatable: d0.d_2<Float, *>,
        flag: Boolean,
        animationSpec: u0_2<Float>,
        onDone: () -> Unit,
    ) {
        val buttonOpacity = if (!flag) 0f else 1f
        // onDone runs only after this call returns; if it throws or the coroutine is cancelled,
        // onDone is skipped.
        animatable.c(buttonOpacity, animationSpec)
        onDone()
    }

    /** Optionally snaps to 0, animates to 1 and always calls `d(false)` on [state] afterwards. */
    suspend fun animateState(
        flag: Boolean,
        state: p0.z_2,
        animationSpec: d0.a0_2<Float>,
        density: s2.b_2,
    ) {
        try {
            if (flag) {
                state.p.f(0f)
            }
            state.p.c(1f, animationSpec, block = p0.y_2(density, state, 0))
        } finally {
            state.d(false)
        }
    }

    /** Emits the end interaction for the value held in [target], then clears it. */
    suspend fun stepFour(
        flag: Boolean,
        target: v0_2<j0.l_2?>,
        interactionSource: j0.j_2?,
    ) {
        // With nothing stored, no interaction is emitted and target is left unchanged.
        val acitveContact = target.value ?: return
        val updatedContact: j0.h_2 = if (flag) j0.m_2(acitveContact) else j0.k_2(acitveContact)
        interactionSource?.b(updatedContact)
        // target is cleared even when there is no interaction source, so a later call returns
        // early.
        target.value = null
    }
}
