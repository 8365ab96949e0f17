/*
 * Describes the results and standings screen as a navigation destination: a fixed route name, a
 * toolbar config and a params map built from a tab and three filters. Every instance starts on the
 * RESULTS tab, because init sets it regardless of the arguments. The other three values come from
 * the constructor, defaulting to empty text and a null category. Equality, hash and text use all
 * four values.
 */
package app.navigation

import app.modal.feature.ToolbarElevation
import app.modal.feature.ToolbarInfo

public class ResultsAndStandingsDestination(
    eventShortName: String = "",
    categoryLegacyId: Int? = null,
    sessionAcronym: String = ""
) : BaseQuery() {

    /**
     * Not a constructor argument: init always assigns RESULTS, so the tab never tells two
     * instances apart.
     */
    public val tab: StandingsTab
    public val eventShortName: String
    public val categoryLegacyId: Int?
    public val sessionAcronym: String
    public val routeName: String = "resultsStandings"
    /**
     * Created once per instance, and info returns this same object on every read.
     */
    public val config: ToolbarElevation = ToolbarElevation(false, false)

    public override val info: ToolbarInfo
        get() = this.config

    /**
     * Builds a new map on each read; categoryLegacyId is null when not given, so readers of params
     * must accept null values.
     */
    public override val params: Map<String, Any?> get() {
        return mapOf(
            Pair("tab", this.tab.value),
            Pair("eventShortName", this.eventShortName),
            Pair("categoryLegacyId", this.categoryLegacyId),
            Pair("sessionAcronym", this.sessionAcronym)
        )
    }

    public override val route: String
        get() = this.routeName

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResultsAndStandingsDestination) {
            return false
        }
        if (this.tab != other.tab) {
            return false
        }
        if (this.eventShortName != other.eventShortName) {
            return false
        }
        if (this.categoryLegacyId != other.categoryLegacyId) {
            return false
        }
        if (this.sessionAcronym != other.sessionAcronym) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Folds tab, event, category and session with the factor 31, using 0 for a null category;
        // with all defaults, only the tab hash h remains, giving h times 29791.
        return this.sessionAcronym.hashCode() + ((this.tab.hashCode() * 31 + this.eventShortName.hashCode()) * 31 + (this.categoryLegacyId?.hashCode() ?: 0)) * 31
    }

    public override fun toString(): String {
        return "ResultsAndStandings(tab=" + this.tab + ", eventShortName=" + this.eventShortName + ", categoryLegacyId=" + this.categoryLegacyId + ", sessionAcronym=" + this.sessionAcronym + ")"
    }

    init {
        this.tab = StandingsTab.RESULTS
        this.eventShortName = eventShortName
        this.categoryLegacyId = categoryLegacyId
        this.sessionAcronym = sessionAcronym
    }
}
