package app.webview

/** What the screen asks its web view to do (WebViewController.handleNavigationEvents applies it). */
enum class NavigationCommand { BACK, STOP_LOADING }
