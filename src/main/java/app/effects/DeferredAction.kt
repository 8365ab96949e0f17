/*
 * Wraps a value, a flag and a kind in a no-argument function that does its work only when invoked.
 * The kind decides how the value is cast and what the flag controls, from building a registration
 * success event to setting consent or refreshing a data source.
 */
package app.effects

import app.callbacks.ConsentChangeCallback
import app.destination.AuthMethod
import app.state2.ConsentEvent
import app.state2.WelroLixViewModel
import app.support2.DataSource
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

class DeferredAction(
    @JvmField val value: Any?,
    @JvmField val flag: Boolean,
    private val kind: Int,
) : () -> Any {

    /**
     * Builds the same object with the flag first; the parameters differ in type by position, so
     * both signatures can coexist.
     */
    constructor(flag: Boolean, value: Any?, kind: Int) : this(value, flag, kind)

    /**
     * A value of the wrong type for its kind throws ClassCastException. Kinds outside 0 to 4 fall
     * into the DataSource branch, and only kind 0 returns something other than Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            AuthMethod.Email
            RegistrationSuccessEvent(
                value as String,
                flag
            )
        }

        1 -> {
            val callback = value as ConsentChangeCallback
            callback.enabled = flag
            // The listener runs after the field is set, so it reads the new value; a null listener
            // is skipped.
            callback.enabledChangedCallback?.invoke()
            Unit
        }

        2 -> {
            val action = value as () -> Unit
            if (flag) {
                action()
            }
            Unit
        }

        3 -> {
            (value as BlazeBaseWidget).viewModel.i(flag)
            Unit
        }

        4 -> {
            val viewModel = value as WelroLixViewModel
            if (flag) {
                viewModel.sendAction(ConsentEvent.Enabled)
            } else {
                viewModel.sendAction(ConsentEvent.Disabled)
            }
            Unit
        }

        else -> {
            val source = value as DataSource
            if (flag) {
                source.refreshEvents()
                    ?.let { (it as cg0.k1_2).a(Unit) }
            }
            Unit
        }
    }
}
