/*
 * Creates view models by passing the requested class to BaseHelper.newInstance and ignores the
 * extras it is given.
 */
package app.viewmodel

import androidx.lifecycle.f1_2
import androidx.lifecycle.i1
import kotlin.reflect.KClass
import t6.c_2
import utils.BaseHelper

internal object ViewModelFactory : i1 {
    override fun a(
        modelClass: KClass<*>,
        extras: c_2,
    ): f1_2 {
        return BaseHelper.newInstance(modelClass.java)
    }
}
