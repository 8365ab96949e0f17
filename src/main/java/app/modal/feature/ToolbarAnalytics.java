package app.modal.feature;

import java.util.Map;

public interface ToolbarAnalytics extends NavRoute {
    ToolbarInfo getInfo();

    @Override
    default Map getExtraParams() {
        // When getInfo() gives null, this returns null rather than an empty map.
        final ToolbarInfo info = this.getInfo();
        return (info != null) ? info.analyticsMap() : null;
    }
}
