/*
 * Toolbar route base that returns null info, an empty param map and false for dark mode. Only
 * getInfo can be overridden.
 */
package ui.racing;

import app.modal.feature.ToolbarAnalytics;
import app.modal.feature.ToolbarInfo;

import java.util.Map;


public abstract class RouteBase implements ToolbarAnalytics {

	@Override
	public ToolbarInfo getInfo() {
		return null;
	}

	@Override
	public final Map getParams() {
		return kotlin.collections.MapsKt.emptyMap();
	}

	@Override
	public final boolean isDarkMode() {
		return false;
	}
}
