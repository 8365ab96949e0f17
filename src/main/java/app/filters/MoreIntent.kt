/*
 * Declares the more menu's intents as singleton objects nested in MoreIntent, each also a
 * BaseFilter, so the screen sends one fixed instance per action and the view model can match it by
 * identity.
 */
package app.filters

/** What the more menu's screen sends to its view model: one intent per menu entry. */
interface MoreIntent {
    /**
     * These nested names repeat this package's top-level effect objects, such as OnOpenAccount and
     * OnOpenSettings, so code in app.filters must write MoreIntent.OnOpenAccount to mean the
     * intent.
     */
    object OnOpenAccount : BaseFilter(), MoreIntent
    object OnOpenHelpCenter : BaseFilter(), MoreIntent
    object OnOpenSettings : BaseFilter(), MoreIntent
    object OnOpenCookiePolicy : BaseFilter(), MoreIntent
    object OnOpenPrivacyPolicy : BaseFilter(), MoreIntent
    object OnOpenLegalPolicy : BaseFilter(), MoreIntent
    object OnOpenPurchasePolicy : BaseFilter(), MoreIntent
    object OnOpenChangeTerm : BaseFilter(), MoreIntent
    object OnOpenDownloadAndSaveData : BaseFilter(), MoreIntent
    object OnOpenMyNoticeboard : BaseFilter(), MoreIntent
    object OnOpenAbout : BaseFilter(), MoreIntent
    /**
     * Unlike the effects of the same names, OnOpenRiders, OnOpenTeams and OnOpenLegends carry no
     * URL, so the PageUrl does not come from the intent.
     */
    object OnOpenRiders : BaseFilter(), MoreIntent
    object OnOpenTeams : BaseFilter(), MoreIntent
    object OnOpenLegends : BaseFilter(), MoreIntent
    object OnOpenExperiences : BaseFilter(), MoreIntent
    object OnOpenHospitality : BaseFilter(), MoreIntent
    object OnOpenStore : BaseFilter(), MoreIntent
    object OnOpenTickets : BaseFilter(), MoreIntent
    object OnOpenFantasy : BaseFilter(), MoreIntent
    object OnOpenPredictor : BaseFilter(), MoreIntent
    object OnOpenGuru : BaseFilter(), MoreIntent
    object OnOpenAuthentics : BaseFilter(), MoreIntent
    object OnOpenTrackGuides : BaseFilter(), MoreIntent
    object OnOpenAudioVisual : BaseFilter(), MoreIntent
    object OnOpenCollection : BaseFilter(), MoreIntent
    object OnOpenDorroLin : BaseFilter(), MoreIntent
    object EventQueue : BaseFilter(), MoreIntent
}
