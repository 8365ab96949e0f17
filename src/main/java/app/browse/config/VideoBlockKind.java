/*
 * Three BlockKind singletons that are also UiEvents, told apart only by reference because the
 * class holds no state.
 */
package app.browse.config;

import app.mvi.UiEvent;

public final class VideoBlockKind extends BlockKind implements UiEvent {
    public static final VideoBlockKind first = new VideoBlockKind();
    public static final VideoBlockKind second = new VideoBlockKind();
    public static final VideoBlockKind third = new VideoBlockKind();
}
