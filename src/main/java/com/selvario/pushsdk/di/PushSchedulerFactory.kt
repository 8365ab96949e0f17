/*
 * Creates a DefaultPushScheduler from two scope-resolved dependencies, a linear backoff policy,
 * and a millisecond duration.
 */
package com.selvario.pushsdk.di

import androidx.work.BackoffPolicy
import com.selvario.pushsdk.common.DefaultPushScheduler
import com.selvario.pushsdk.common.PushScheduler
import java.util.concurrent.TimeUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushSchedulerFactory : (Scope, ParametersHolder) -> PushScheduler {
    /**
     * The duration is drawn anew each time this factory runs; until excludes 20000, so values
     * range from 10000 to 19999 ms.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PushScheduler =
        DefaultPushScheduler(
            scope.get(),
            scope.get(),
            BackoffPolicy.LINEAR,
            (10_000L until 20_000L).random(),
            TimeUnit.MILLISECONDS
        )

}
