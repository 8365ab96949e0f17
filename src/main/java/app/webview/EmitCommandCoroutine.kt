/*
 * Sends a navigation command to the controller's event flow; both command kinds are emitted the
 * same way, suspending until collectors receive it.
 */
package app.webview

suspend fun WebViewController.emitCommand(navigationCommand: NavigationCommand) {

    when (navigationCommand) {
        NavigationCommand.BACK -> events.emit(navigationCommand)
        NavigationCommand.STOP_LOADING -> events.emit(navigationCommand)
    }
}
