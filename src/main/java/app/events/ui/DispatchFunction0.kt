/*
 * Packs many small no-argument actions into one class: target is cast to the type that kind
 * expects, and the single expression for that kind runs, returning its value or Unit. Most kinds
 * make one call on the target. Kind 3 takes a lock and walks the observer's scopes, passes each
 * occupied slot of every scope's set to that scope's callback, and repeats the pass while
 * observer.b() returns true. A target of the wrong type for its kind fails with
 * ClassCastException.
 */
package app.events.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.ixsafen.fenrinex.ads.ima.exo_player.ImaPresenterActivity
import com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer
import com.ixsafen.fenrinex.features.moments.container.tabs.BlazeIxneRenContainerTabs
import com.ixsafen.fenrinex.features.videos.widgets.row.BlazeVideosWidgetRowView
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import app.coroutine2.f1_2
import app.notifications.w0_2
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.cio.FileChannelsKt
import java.io.File
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import l0.r1_2
import app.coroutine3.b2_2
import svg.y1_2

/**
 * Any kind outside 0 to 28 falls to the final branch, which casts target to b2_2 and invokes its
 * a_5.
 */
class DispatchFunction0(val target: Any?, val kind: Int) : () -> Any? {
	override fun invoke(): Any? = when (kind) {
		// A null target yields false rather than throwing, because the cast is to a nullable type.
		0 -> (target as BaseRacingViewModel?) is ReadyViewModelState
		1 -> IdState((target as DefaultIdProvider).item.id)
		2 -> (target as f4.c_2).p0(g1.n0_2.b)
		3 -> {
			val observer = target as g2.x_2
			do {
				synchronized(observer.g) {
					// The c flag is set and cleared under the observer.g lock, so a nested call on
					// the same thread skips the pass while one is already running.
					if (!observer.c) {
						observer.c = true
						try {
							val scopes = observer.f
							val content = scopes.a
							val size = scopes.c
							for (i in 0 until size) {
								val scope = content[i] as g2.w_2
								val changed = scope.g
								val onChanged = scope.a_5
								val values = changed.b
								val metadata = changed.a
								val lastGroup = metadata.size - 2
								// Walks the set's metadata groups and reports every occupied slot.
								if (lastGroup >= 0) {
									var group = 0
									while (true) {
										var word = metadata[group]
										// A group is skipped only when all eight of its bytes have
										// the top bit set and the lowest bit clear; otherwise each
										// byte is tested in turn, and a byte below 128 marks a
										// slot whose value is reported.
										if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
											// Evaluates to 8 while group is below lastGroup and to
											// 7 on the last group, after which the loop stops;
											// e.g. metadata of size 3 gives lastGroup 1, scanning
											// 8 then 7 slots, and group 1 slot 2 reads values[10].
											val slots = 8 - ((group - lastGroup).inv() ushr 31)
											for (slot in 0 until slots) {
												if (word and 0xffL < 128L) {
													onChanged.invoke(values[(group shl 3) + slot])
												}
												word = word shr 8
											}
											if (slots != 8) {
												break
											}
										}
										if (group == lastGroup) {
											break
										}
										group++
									}
								}
								changed.b()
							}
						} finally {
							observer.c = false
						}
					}
				}
			} while (observer.b())
			Unit
		}
		4 -> g70.d_2.e(target as g70.e_2)
		5 -> {
			val owner = target as ga.g_2
			owner.lifecycle.a(ga.b_2(owner, 0))
			Unit
		}
		6 -> {
			val widget: BlazeBaseWidget = target as BlazeVideosWidgetRowView
			val widgetLayout: BlazeWidgetLayout = widget.widgetLayout
			qi.c_2(widgetLayout)
		}
		7 -> bg0.w_2.b((target as bg0.s_2).tryReceive()) as f1_2?
		8 -> {
			val activity: Activity = target as ImaPresenterActivity
			val intent: Intent = activity.intent
			// Above API 33 the arguments come from a helper; at or below it, the extra under
			// ima_presenter_activity_args is kept only if it is a jd.a_2, and is null otherwise.
			val parcelable: Parcelable? = if (Build.VERSION.SDK_INT > 33) {
				androidx.credentials.provider.a_2.o(intent) as Parcelable?
			} else {
				val parcelableExtra: Parcelable? = intent.getParcelableExtra("ima_presenter_activity_args")
				parcelableExtra as? jd.a_2
			}
			parcelable as jd.a_2?
		}
		9 -> BlazeIxneRenContainer.d(target as BlazeIxneRenContainer)
		10 -> {
			val fragment: hh.b_2 = target as hf.p0_2
			(fragment.viewModel as kf.k_2).Q.j(jh.s_2.a)
			Unit
		}
		11 -> {
			(target as hh.m_2).dismiss()
			Unit
		}
		12 -> f4.f_2((target as r1_2).c())
		13 -> hp.x_2((target as hp.g0_2).k.a.a("location_permission"))
		14 -> hp.o0_2((target as w0_2).k.a.a("notification_permission"))
		15 -> {
			val source: ol.g_2 = target as hu.n
			val first = (source.g() as hu.b_2).b
			val second = (source.g() as hu.b_2).c
			hu.d_2(first, second)
		}
		16 -> OkHttpEngineKt.b(target as OutgoingContent)
		17 -> CIOHeaders.b(target as CIOHeaders)
		18 -> FileChannelsKt.b(target as File)
		19 -> z4.y_2((target as y1_2).b as Context)
		20 -> {
			val holder = target as `is`.d_2
			vl.d_2.b(holder.b, true, (holder.a_5 as vl.h_2).i(), 6)
		}
		21 -> {
			val holder = target as `is`.d_2
			// Same call as kind 20, but the URL is p() with the profile path appended, instead of
			// i().
			vl.d_2.b(holder.b, true, (holder.a_5 as vl.h_2).p() + "/profile/api/profile/me", 6)
		}
		22 -> BlazeIxneRenContainerTabs.a(target as BlazeIxneRenContainerTabs)
		23 -> NumberSpanParserOperation.c(target as NumberSpanParserOperation)
		24 -> PlainStringParserOperation.a(target as PlainStringParserOperation)
		25 -> {
			hx.a_2.a(target as hx.a_2, im.a_2.B.n)
			Unit
		}
		26 -> {
			val data = ye0.m_2.x0((target as lt.f1_2).f) as NamWidgetData?
			data?.hashCode()
		}
		27 -> {
			val item = target as lt.q_2
			val playlist = CollectionType.ByPlaylist(item.c, false)
			lt.g0_2(item.a, item.b, playlist, item.d, item.e, item.f)
		}
		28 -> {
			val item = target as lt.c0_2
			lt.q0_2(item.b, item.c, item.d, item.f, item.a, item.e)
		}
		else -> {
			(target as b2_2).a_5.invoke()
			Unit
		}
	}
}
