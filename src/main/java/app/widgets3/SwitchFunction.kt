/*
 * Packs many small one-argument callbacks into one class: the selector fixed at construction picks
 * a branch, and the captured value is the branch's bound data. Each branch casts captured and the
 * argument to the types it expects, so pairing a selector with the wrong data throws
 * ClassCastException. Selectors 0 through 28 have their own branches and any other value goes to
 * the else branch. Branches cover scroll deltas, route registration, state pass-through,
 * view-model construction, serial descriptor setup, border drawing and a loading delay.
 */
package app.widgets3

import android.content.Context
import android.widget.FrameLayout

import app.bridge.DisposableAdapter

import com.ixsafen.fenrinex.custom_views.BlazeRecyclerView
import com.ixsafen.fenrinex.features.moments.widgets.grid.BlazeMomentsWidgetGridView
import com.ixsafen.fenrinex.features.moments.widgets.row.BlazeMomentsWidgetRowView
import com.ixsafen.fenrinex.features.videos.inline.compose.BlazeVideosInlinePlayerComposeStateHandler
import com.ixsafen.fenrinex.style.shared.models.BlazePlayerCustomActionButtonParams
import com.fennovex.officialmotogp.sports_domain.usecase.SyncServiceUseCase
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

import app.consent2.TaggedHolder

import app.cards.CardStyle
import app.cast2.HeldCampaign

import app.model.defaults.BaseSettings
import app.model.defaults.WallNavGraph
import app.browse.config.CollectionListingScreenState
import app.browse.config.GpCollectionListingScreenState
import app.browse.config.GpDetailScreenState
import app.navigation4.PlayerRoute
import app.navigation4.PlayerNavGraph
import app.paywall.BravaTorScreenState
import app.paywall.ConfirmWallScreenState
import app.player4.LandscapeVideoPlayerScreenState
import app.player4.LiveVideoPlayerScreenState
import app.player4.ItemsViewModel
import app.player4.RelatedVideosState
import app.player4.VideoPlayerScreenState

import app.billing.BillingConnector
import app.filters.MoreViewModel
import app.filters.SetAtCircuitMode

import app.ui.compose2.Border

import app.welrolix.state.CircuitLocationViewModel
import app.welrolix.state.PermissionEvent

import app.media2.VideoContentLoader

import app.model3.ConfigHolder
import app.model3.VideoListRoutes

import app.dispatch9.VideoListingScreenState

import moments2.Moments

import app.moments2.MomentsLambda

import app.list.BaseWidgetViewModel

import app.network2.DispatcherProvider

import app.di2.ServiceHolder

import app.logging.Logger2

class SwitchFunction(
	val captured: Any?,
	val selector: Int,
) : Function1<Any?, Any?> {
	override operator fun invoke(p1: Any?): Any? = when (selector) {
		0x0 -> {
			val blazeRecyclerView = captured as BlazeRecyclerView
			var delta = p1 as Float
			// The delta is truncated toward zero and negated: 12.7 becomes a scroll of -12 pixels.
			val i = -delta.toInt()
			if (blazeRecyclerView.canScrollHorizontally(i)) {
				blazeRecyclerView.scrollBy(i, 0)
			} else {
				delta = 0.0f
			}
			// When the view can scroll, the full unrounded delta is returned (12.7, not 12);
			// otherwise 0f.
			delta
		}
		1 -> {
			val baseSettings = captured as BaseSettings
			val navHostBuilder = p1 as t9.d0_2
			WallNavGraph.registerWalls(navHostBuilder, baseSettings)
			Unit
		}
		2 -> {
			val state = captured as CollectionListingScreenState
			val other = p1 as CollectionListingScreenState
			// Branches of this shape ignore the second state and return the captured one, but the
			// cast of p1 still throws on a different type.
			state
		}
		3 -> {
			val value = captured as GpCollectionListingScreenState
			val value2 = p1 as GpCollectionListingScreenState
			value
		}
		4 -> {
			val state = captured as GpDetailScreenState
			val other = p1 as GpDetailScreenState
			state
		}
		5 -> {
			val playerRoute = captured as PlayerRoute
			val navHostBuilder = p1 as t9.d0_2
			PlayerNavGraph.registerPlayerDestinations(navHostBuilder, playerRoute)
			Unit
		}
		6 -> {
			val state = captured as ConfirmWallScreenState
			val other = p1 as ConfirmWallScreenState
			state
		}
		7 -> {
			val state = captured as BravaTorScreenState
			val other = p1 as BravaTorScreenState
			state
		}
		8 -> {
			val state = captured as LandscapeVideoPlayerScreenState
			val other = p1 as LandscapeVideoPlayerScreenState
			state
		}
		9 -> {
			val state = captured as LiveVideoPlayerScreenState
			val other = p1 as LiveVideoPlayerScreenState
			state
		}
		10 -> {
			val state = captured as RelatedVideosState
			val other = p1 as RelatedVideosState
			state
		}
		11 -> {
			val cardStyle = captured as CardStyle
			val serviceHolder = p1 as ServiceHolder
			// Throws if the card style is not a HeldCampaign. A new TaggedHolder and
			// ItemsViewModel are built on every call from the component's providers.
			val item = (cardStyle as HeldCampaign).items
			val per = serviceHolder.service
			val component = per.activityCImpl
			val appComponent = component.appComponent
			val taggedHolder = TaggedHolder(
				appComponent.videoContentLoaderProvider.get() as VideoContentLoader,
				appComponent.syncServiceProvider.get() as SyncServiceUseCase,
			)
			val switchingProvider = per.singletonCImpl.dispatcherProvider.get() as DispatcherProvider
			val savedStateHandle = component.savedStateOwner
			ItemsViewModel(
				taggedHolder,
				switchingProvider,
				savedStateHandle,
				item,
			)
		}
		12 -> {
			val state = captured as VideoPlayerScreenState
			val other = p1 as VideoPlayerScreenState
			state
		}
		13 -> {
			val blazeVideosInlinePlayerComposeStateHandler = captured as BlazeVideosInlinePlayerComposeStateHandler
			val frameLayout = p1 as FrameLayout
			// The FrameLayout is only cast-checked; clean runs regardless of it.
			blazeVideosInlinePlayerComposeStateHandler.clean()
			Unit
		}
		14 -> {
			val billingConnector = captured as BillingConnector
			// The argument is only type-checked; the result depends solely on the captured
			// connector.
			p1 as r1.a0_2
			val disposableAdapter = DisposableAdapter(billingConnector, 13)
			disposableAdapter
		}
		15 -> {
			val moreViewModel = captured as MoreViewModel
			val booleanValue = p1 as Boolean
			moreViewModel.onEvent(SetAtCircuitMode(booleanValue))
			Unit
		}
		16 -> {
			val configHolder = captured as ConfigHolder
			val navHostBuilder = p1 as t9.d0_2
			VideoListRoutes.addVideoListRoute(navHostBuilder, configHolder)
			Unit
		}
		17 -> {
			val handleProvider = captured as f1.n
			val scopeBuilder = p1 as q3.a0_2
			val key = f1.h0_2.c
			val border = u0.c0_2.Cursor
			val spanTextRange = handleProvider.a()
			val gravity = f1.f0_2.Middle
			// Registers a value built from Cursor, the range from handleProvider.a(), Middle and
			// true under the key f1.h0_2.c.
			scopeBuilder.a(key, f1.g0_2(border, spanTextRange, gravity, true))
			Unit
		}
		18 -> {
			val scrollState = captured as u0.e1_2
			var delta = p1 as Float
			val current = scrollState.a
			// Keeps the offset within 0..maximum
			if (current.k() + delta > scrollState.b.k()) {
				// With current.k() at 30 and scrollState.b.k() at 100, a delta of 80 gives 110, so
				// delta becomes 70 and l receives 100; a delta of -50 instead becomes -30 and l
				// receives 0.
				delta = scrollState.b.k() - current.k()
			} else if (current.k() + delta < 0.0f) {
				delta = -current.k()
			}
			current.l(current.k() + delta)
			// Returns the delta actually applied after clamping, not the requested one.
			java.lang.Float.valueOf(delta)
		}
		19 -> {
			val serializer = captured as ug0.a1_2
			val serialDescriptorBuilder = p1 as sg0.a_2
			serialDescriptorBuilder.b = serializer.b
			Unit
		}
		20 -> {
			val tripleSerializer = captured as ug0.t1_2
			val serialDescriptorBuilder2 = p1 as sg0.a_2
			// Adds three elements named first, second and third, in that order, from the a, b and
			// c descriptors, each with the flag false.
			serialDescriptorBuilder2.a("first", tripleSerializer.a.descriptor, false)
			serialDescriptorBuilder2.a("second", tripleSerializer.b.descriptor, false)
			serialDescriptorBuilder2.a("third", tripleSerializer.c.descriptor, false)
			Unit
		}
		21 -> {
			val condition = captured as BlazePlayerCustomActionButtonParams.VisibilityCondition
			BlazePlayerCustomActionButtonParams.a(condition, p1 as Map<*, *>)
		}
		22 -> {
			val state = captured as VideoListingScreenState
			val other = p1 as VideoListingScreenState
			state
		}
		23 -> {
			val moments = captured as Moments
			val navHostBuilder = p1 as t9.d0_2
			// The captured moments are merged with a fresh Moments before being passed with
			// MomentsLambda.INSTANCE.
			com.bumptech.glide.d_2.p0(navHostBuilder, Logger2.merge(moments, Moments(null, null, 7)), MomentsLambda.INSTANCE)
			Unit
		}
		24 -> {
			val gridView = captured as BlazeMomentsWidgetGridView
			p1 as Context
			// The Context is only cast-checked; the captured view is returned unchanged, as in the
			// else branch.
			gridView
		}
		25 -> {
			(captured as vf0.i_2).b(p1 as Int)
		}
		26 -> {
			val border = captured as Border?
			val drawScope = p1 as r2.d_2
			if (border != null) {
				// A null border or a thickness of zero after p0 draws nothing.
				val borderThicknessPx = drawScope.p0(border.width)
				if (borderThicknessPx != 0.0f) {
					// Filled strip along the bottom edge
					val path = p2.k_2.a()
					// The size is one Long holding width float bits in the high 32 bits and height
					// float bits in the low 32 bits.
					val width = java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt())
					val height = java.lang.Float.intBitsToFloat((drawScope.e() and 0xffffffffL).toInt())
					path.h(0.0f, height)
					// With height 200 and thickness 4, top is 196, so the closed path runs from
					// (0,200) up to (0,196), across to (width,196) and down to (width,200).
					val top = height - borderThicknessPx
					path.g(0.0f, top)
					path.g(width, top)
					path.g(width, height)
					path.e()
					r2.d_2.K(drawScope, path, border.color, 0.0f, null, 60)
				}
			}
			Unit
		}
		27 -> {
			val baseWidgetViewModel = captured as BaseWidgetViewModel
			val list = p1 as List<*>
			// Returns 0 for an empty list or when no item's data is Loading, and delayMillis as
			// soon as the first Loading item is found; any element that is not NamWidgetData
			// throws.
			if (list.isNotEmpty()) {
				val iterator = list.iterator()
				var delay = 0L
				// The delay only applies while some widget is still loading
				while (iterator.hasNext()) {
					if ((iterator.next() as NamWidgetData).data is NamWidgetDataType.Loading) {
						delay = baseWidgetViewModel.delayMillis
						break
					}
				}
				delay
			} else {
				0L
			}
		}
		28 -> {
			val circuitLocationViewModel = captured as CircuitLocationViewModel
			// Only false sends Pending; true does nothing.
			if ((p1 as Boolean).not()) {
				circuitLocationViewModel.onEvent(PermissionEvent.Pending)
			}
			Unit
		}
		else -> {
			// Reached for any selector outside 0 to 28.
			val rowView = captured as BlazeMomentsWidgetRowView
			p1 as Context
			rowView
		}
	}
}
