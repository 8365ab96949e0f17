/*
 * Stateless EventKind2 subtype shared through its single static instance.
 */
package app.timing;

public final class RaceCentreDefault
extends EventKind2 {
    public static final RaceCentreDefault instance = new RaceCentreDefault();
}
