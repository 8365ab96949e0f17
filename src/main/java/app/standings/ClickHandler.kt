/*
 * Serves as the callback for filter modal results, forwarding each result through
 * publishModalResult with the stored navigator and target arguments.
 */
package app.standings

import app.compose2.publishModalResult
import app.filter.FiltersModalResult
import app.modal.feature.ModalNavArguments
import navigation.ModalNavigator

class ClickHandler(private val host: ModalNavigator, private val target: ModalNavArguments) :
    (FiltersModalResult) -> Unit {
    override fun invoke(result: FiltersModalResult) {
        publishModalResult(host, target, result)
    }
}
