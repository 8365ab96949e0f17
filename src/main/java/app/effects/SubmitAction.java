/*
 * Zero-argument submit handler that reads two MutableState values at call time and sends one event
 * to onSubmit. Kind 0 builds LogInRequested from two strings, and any other kind builds
 * RegisterConsent from two booleans.
 */
package app.effects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.MutableState;

public final class SubmitAction implements Function0 {
    public final int kind;
    public final Function1 onSubmit;
    public final MutableState first;
    public final MutableState second;

    /**
     * first and second are passed to the event in that order, so swapping them swaps the event's
     * two fields.
     */
    public SubmitAction(Function1 onSubmit, MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.onSubmit = onSubmit;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // For kind 0 both states must hold Strings, or the casts throw
                    // ClassCastException.
                    LogInRequested logInRequested = new LogInRequested((String) first.getValue(), (String) second.getValue());
                    onSubmit.invoke(logInRequested);
                    break;
                }
            default:
                {
                    // For every other kind both states must hold Booleans; a null value passes the
                    // cast and goes into the event unchanged.
                    RegisterConsent registerConsent = new RegisterConsent((Boolean) first.getValue(), (Boolean) second.getValue());
                    onSubmit.invoke(registerConsent);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
