/*
 * Two racing routes share one class and are told apart by type. Type 0 (CONTENT) maps to "racing"
 * and uses fixed toolbar params. Any other value (ROOT) maps to "racing_root".
 */
package ui.racing;

import app.modal.feature.ToolbarElevation;
import app.modal.feature.ToolbarInfo;

public final class RacingSection extends RouteBase {

	public static final RacingSection CONTENT = new RacingSection(0);
	public static final ToolbarElevation CONTENT_PARAMS = new ToolbarElevation(false, false);
	public static final RacingSection ROOT = new RacingSection(1);
	public final int type;

	public RacingSection(int attachMode) {
		this.type = attachMode;
	}

	@Override
	public ToolbarInfo getInfo() {
		// Only type 0 gets CONTENT_PARAMS. Every other type falls back to RouteBase.getInfo, which
		// returns null.
		return this.type != 0 ? super.getInfo() : CONTENT_PARAMS;
	}

	@Override
	public final String getRoute() {
		return this.type != 0 ? "racing_root" : "racing";
	}
}
