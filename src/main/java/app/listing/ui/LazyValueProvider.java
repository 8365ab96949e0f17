/*
 * Reads values from a TransitionState on demand, with variant choosing what to read: the progress
 * start or end, a section count, the current config or its summary. Each call reads the state
 * afresh, so results follow later changes.
 */
package app.listing.ui;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import app.transition.TransitionSection;
import app.transition.TransitionState;
import app.wrapper.Delegate;

public final class LazyValueProvider implements Function0 {
    public final int variant;
    public final TransitionState manipulationPreview;

    public LazyValueProvider(TransitionState transitionState, int i) {
        this.variant = i;
        this.manipulationPreview = transitionState;
    }

    /**
     * Always selects variant 2, the section-count lookup.
     */
    public LazyValueProvider(TransitionState transitionState, Delegate delegate) {
        this.variant = 2;
        this.manipulationPreview = transitionState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.manipulationPreview.progress.start.read();
            case 1:
                return this.manipulationPreview.progress.end.read();
            case 2: {
                // Looks up the "video_related_content" section and returns its count, or 0 if absent
                Iterator it = ((Iterable) this.manipulationPreview.currentConfig().sections).iterator();
                Object next;
                // Only the first section with a matching key counts; each element must be a
                // TransitionSection, or the cast throws.
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!((TransitionSection) next).key.equals("video_related_content"));
                TransitionSection section = (TransitionSection) next;
                return section != null ? section.count : 0;
            }
            case 3:
                return this.manipulationPreview.currentConfig();
            // Any variant above 3, or below 0, returns the summary.
            default:
                return this.manipulationPreview.currentConfig().summary;
        }
    }
}
