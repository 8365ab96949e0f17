/*
 * Maps a fixed integer index to one of many small actions, so one function type can stand in for
 * many lambdas. Each call casts its single argument to the type that index expects and returns
 * that case's result. A wrong argument type throws ClassCastException. Any index not listed,
 * including negatives, falls to the last branch, which expects a GpEntity and returns its
 * promoData value.
 */
package app.coroutine4

import android.content.Context
import android.view.MotionEvent
import androidx.lifecycle.r_2
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.fennovex.timinglibrary.ui.view.timing.TimingView
import kotlin.reflect.KClass
import app.videos.EntryPointReadable
import videos.PrefetchCache
import app.moments.MomentsRepository
import app.moments.ui.IxneRenViewHolder
import player.PlayerPlayButtonState
import app.actions.AtCircuitScreenState
import ui.animation.AnimationConfig
import app.dispatch4.IndexedListFunction
import app.collections3.GpEntity
import app.serialization.ReflectiveSerializer
import app.serialization.impl.DescriptorUtils
import onetrust.consent.util.ConsentUtils
import nw.nullable
import r1.CampaignCache

class Dispatcher(
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // Keeps isRedirectToVideoPass and replaces only updateDialog. InAppMessagingSetup
            // sends Dispatcher(0) as the action for an optional update.
            0 -> (p1 as SplashScreenScreenState).copy(updateDialog = ErrorSeverity.DEFAULT)
            1 -> TimingView(p1 as Context)
            // Cases 2 to 4 turn each model from their source into an EntryPointReadable pair of
            // its id and one other field.
            2 -> PrefetchCache.getVideoModels(p1 as String)
                .map { EntryPointReadable(it.id, it.k) }

            3 -> StoriesRepositoryImpl.n(p1 as String)
                .map { EntryPointReadable(it.id, it.c) }

            4 -> MomentsRepository.getMomentModels(p1 as String)
                .map { EntryPointReadable(it.id, it.k) }

            // These cases only check the argument type and return Unit, so a non-BlazeResult
            // argument still throws.
            5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                p1 as BlazeResult<*>
                Unit
            }

            // Always returns true once the argument is confirmed to be a MotionEvent.
            14 -> {
                p1 as MotionEvent
                true
            }

            // The incoming state is only type-checked; the result is a fresh default state.
            15 -> {
                p1 as AtCircuitScreenState
                AtCircuitScreenState()
            }

            16 -> {
                val list = p1 as List<*>
                // The list's first two items must be an Int and a Float. IndexedListFunction
                // receives the whole list together with 5.
                AnimationConfig(list[0] as Int, list[1] as Float, IndexedListFunction(list, 5))
            }

            17, 18 -> {
                val viewHolder = p1 as IxneRenViewHolder
                // The view is destroyed before its reference is cleared, so the holder never keeps
                // a destroyed view. The container is emptied last.
                viewHolder.htmlView?.destroy()
                viewHolder.htmlView = null
                viewHolder.binding.container.removeAllViews()
            }

            19, 20 -> {
                (p1 as IxneRenViewHolder).binding.seekBar.apply {
                    // Both duration and position go back to zero.
                    setDuration(0)
                    setPosition(0)
                }
                Unit
            }

            21, 22 -> (p1 as IxneRenViewHolder).updateCaptionsButtonState()
            23, 24 -> {
                val vh = p1 as IxneRenViewHolder
                vh.bindPlayPauseState(
                    PlayerPlayButtonState(
                        showPlay = true,
                        isActive = false
                    )
                )
            }
            25 -> (p1 as KClass<*>).let {
                // A registered serializer wins. If there is none and the class is serializable, a
                // ReflectiveSerializer is built; otherwise the result is null.
                ConsentUtils.getSerializer(it)
                    ?: if (DescriptorUtils.isSerializable(it)) ReflectiveSerializer(it) else null
            }
            // Uses the same lookup as case 25 and wraps it with nullable. A null lookup stays null
            // because of the safe call.
            26 -> (p1 as KClass<*>).let {
                (ConsentUtils.getSerializer(it)
                    ?: if (DescriptorUtils.isSerializable(it)) ReflectiveSerializer(it) else null)?.nullable
            }

            27 -> {
                p1 as r_2
                Unit
            }

            28 -> {
                (p1 as CampaignCache).callback?.invoke()
                Unit
            }

            else -> (p1 as GpEntity).promoData.value
        }
    }
}
