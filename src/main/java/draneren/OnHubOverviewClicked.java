/*
 * HubEffect with no data and one shared instance; equals is not overridden, so identity decides
 * equality.
 */
package draneren;

public final class OnHubOverviewClicked extends HubEffect {
    public static final OnHubOverviewClicked instance = new OnHubOverviewClicked();
}
