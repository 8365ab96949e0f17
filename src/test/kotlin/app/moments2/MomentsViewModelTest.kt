/*
 * Checks that `MomentsViewModel` takes its title and labels from `SavedStateHandle`, falling back
 * to an empty title and an empty list when they are absent. It also checks that each action emits
 * one effect: a CTA click passes its URL and flag straight through, and `NoOpAction` yields
 * `ClearAction`.
 */
package app.moments2

import androidx.lifecycle.SavedStateHandle
import com.fennovex.officialmotogp.idleMainUntil
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MomentsViewModelTest {
    @Test
    fun showsTheRouteTitleAndOpensTheCtaThenCloses() = runBlocking {
        val viewModel = MomentsViewModel(SavedStateHandle(mapOf("title" to "Moments", "labels" to listOf("motogp"))))
        assertEquals(WSCMomentsScreenState("Moments", listOf("motogp")), viewModel.uiState.value)
        assertEquals(WSCMomentsScreenState("", emptyList()), MomentsViewModel(SavedStateHandle()).uiState.value)

        // `first()` is subscribed before the action is sent, so the emitted effect cannot be
        // missed. `idleMainUntil` then runs the main looper so the view model's coroutine gets to
        // emit.
        val opened = async { viewModel.effect.first() }
        viewModel.sendAction(VVPlayerCTAClicked("https://example.test/video", false))
        idleMainUntil { opened.isCompleted }
        assertEquals(OnVVPlayerCTAClicked("https://example.test/video", false), opened.await())

        val closed = async { viewModel.effect.first() }
        viewModel.sendAction(NoOpAction.INSTANCE)
        idleMainUntil { closed.isCompleted }
        // `assertSame` requires the very same `ClearAction.INSTANCE` object, not just an equal
        // one.
        assertSame(ClearAction.INSTANCE, closed.await())
    }
}
