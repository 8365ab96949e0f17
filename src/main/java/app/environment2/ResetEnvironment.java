/*
 * One shared EventMarker instance with no fields, reached through ResetEnvironment.instance.
 */
package app.environment2;

import app.mvi.EventMarker;

public final class ResetEnvironment implements EventMarker {
    public static final ResetEnvironment instance = new ResetEnvironment();
}
