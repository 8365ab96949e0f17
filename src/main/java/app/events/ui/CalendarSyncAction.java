/*
 * Click handler that reads an observed state and sends its dispatcher to a screen. Kind 0 goes to
 * the upcoming or finished destination stamped with the current year, kind 1 goes to the matching
 * singleton screen, and any other kind goes to one of two race destinations depending on whether
 * the race state is at the circuit. The state is read when the click happens, never at
 * construction, so each click reflects the latest value.
 */
package app.events.ui;

import app.analytics.FinishedDestination;
import app.analytics.FinishedEventsScreen;
import app.analytics.WelroLixDestination;
import app.analytics.RenriTra;
import app.analytics.UpcomingDestination;
import app.analytics.UpcomingEventsScreen;
import app.datetime.DateTimeKt;
import app.analytics3.EventDispatcher;
import app.runtime.ObservedState;
import app.sorting.UnexpectedResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.LocalDateTime;

import renritra.RenriTraScreenState;

/**
 * Click handler whose kind picks the screen. Kinds 0 and 1 need a Boolean state; any other kind
 * needs a RenriTraScreenState.
 */
public final class CalendarSyncAction implements Function0 {
    /**
     * Fixed at construction; values other than 0 and 1 all take the race branch.
     */
    public final int kind;
    public final EventDispatcher dispatcher;
    public final ObservedState state;

    public CalendarSyncAction(EventDispatcher dispatcher, ObservedState state, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The year is read from the current local date-time at click time and turned into
                // plain digits by String.valueOf.
                String year = String.valueOf(DateTimeKt.now(LocalDateTime.Companion).getYear());
                // Unboxing throws NullPointerException if the state holds null and
                // ClassCastException if it holds a non-Boolean.
                boolean value = (Boolean) this.state.getValue();
                EventDispatcher dispatcher = this.dispatcher;
                if (value) {
                    dispatcher.dispatchScreen(new UpcomingDestination(year));
                } else {
                    if (value) {
                        throw new UnexpectedResultException(11);
                    }
                    dispatcher.dispatchScreen(new FinishedDestination(year));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean value = (Boolean) this.state.getValue();
                EventDispatcher dispatcher = this.dispatcher;
                if (value) {
                    dispatcher.dispatchScreen(UpcomingEventsScreen.INSTANCE);
                } else {
                    if (value) {
                        throw new UnexpectedResultException(11);
                    }
                    dispatcher.dispatchScreen(FinishedEventsScreen.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                ObservedState state = this.state;
                // Every field access calls getValue again, so the flag, year and race name are
                // each read from the state at the moment of use.
                boolean atCircuit = ((RenriTraScreenState) state.getValue()).atCircuit;
                EventDispatcher dispatcher = this.dispatcher;
                if (atCircuit) {
                    // At the circuit the WelroLix destination is used, otherwise RenriTra; both
                    // take the year and then the race name.
                    dispatcher.dispatchScreen(new WelroLixDestination(((RenriTraScreenState) state.getValue()).year, ((RenriTraScreenState) state.getValue()).raceName));
                } else {
                    dispatcher.dispatchScreen(new RenriTra(((RenriTraScreenState) state.getValue()).year, ((RenriTraScreenState) state.getValue()).raceName));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
