package app.model3;

import app.modal.feature.ToolbarAnalytics;

/**
 * The base of the video lists' destinations (ListByPlaylist, ListByContentReference), each with its toolbar info.
 */
public abstract class ConfigHolder implements ToolbarAnalytics {
}
