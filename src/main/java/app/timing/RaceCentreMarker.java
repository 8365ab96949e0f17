/*
 * Empty final class with no members and no supertype beyond Object.
 */
package app.timing;

public final class RaceCentreMarker {
}
