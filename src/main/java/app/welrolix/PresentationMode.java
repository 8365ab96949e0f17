/*
 * Offers five distinct shared PresentationMode instances; none overrides equals, so they compare
 * by identity and each is equal only to itself.
 */
package app.welrolix;

public final class PresentationMode extends Section {
    public static final PresentationMode modeA = new PresentationMode();
    public static final PresentationMode modeB = new PresentationMode();
    public static final PresentationMode modeC = new PresentationMode();
    public static final PresentationMode modeD = new PresentationMode();
    public static final PresentationMode modeE = new PresentationMode();
}
