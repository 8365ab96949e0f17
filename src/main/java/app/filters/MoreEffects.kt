package app.filters

import app.model.PageUrl

// What the more menu's view model hands to its screen: the app's own screens to open
// (OnOpenUrl and OnOpenUrlModalBrowser are the external links).
object OnOpenAccount : BaseOption()
object OnOpenSettings : BaseOption()
object OnOpenChangeTerm : BaseOption()
object OnOpenDownloadAndSaveData : BaseOption()
object OnOpenMyNoticeboard : BaseOption()
object OnOpenAbout : BaseOption()
object OnOpenTrackGuides : BaseOption()
object OnOpenAudioVisual : BaseOption()
object OnOpenCollection : BaseOption()
object OnOpenDorroLin : BaseOption()
data class OnOpenRiders(val url: PageUrl) : BaseOption()
data class OnOpenTeams(val url: PageUrl) : BaseOption()
data class OnOpenLegends(val url: PageUrl) : BaseOption()
