/*
 * Empty abstract EventMarker base; PresentationMode and MediaFactory's variant-0 results are
 * Sections.
 */
package app.welrolix;

import app.mvi.EventMarker;

public abstract class Section implements EventMarker {
}
