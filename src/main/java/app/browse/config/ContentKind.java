/*
 * Abstract UiIntent base for content values such as ListContentKind and PanelContentKind.
 */
package app.browse.config;

import app.mvi.UiIntent;

public abstract class ContentKind implements UiIntent {
}
