package app.navigation5

import app.modal.feature.ToolbarEvent

/**
 * A destination of the app's root graph that the modal navigator opens: [isModal] for a full-screen modal (a
 * feature's own navigation inside), else an overlay; [kind] as its subclasses pass it (1 for the modals, 0 for
 * the overlays). It is shown light and carries no toolbar parameters of its own.
 */
abstract class NavigationDestination(val kind: Int) : ToolbarEvent {
    open val isModal: Boolean = false

    override val isDarkMode: Boolean get() = false

    override val extraParams: Map<String, Any?>? get() = null
}
