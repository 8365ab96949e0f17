package app.webview3

/** The web page's back step when the page itself can't go back: the screen leaves. */
internal object OnBack : NavigationEvent()
