/*
 * Renders one lazy-list row, for the element at the given index of laps, in one of two layouts
 * picked by kind. Kind 0 draws a SelriTiaPostEntity entry: the background, icon and colours come
 * from its EntryKind ordinal, its comment blocks become labels or linked widgets, and a lap
 * indicator is drawn for most kinds. Every other kind hands a BroadcastEntity row to
 * ScheduleComposables.EventContent. Each branch casts header and onItemClick to its own types.
 */
package ui.timing;

import app.sorting.t_2;

import app.compose.util.AppUtils;
import app.compose2.ComposeUtilsKt;
import app.event.BroadcastEntity;
import app.icon.AppIcon;
import app.interop.CommonUtils;
import app.laps.LapIndicatorKt;
import app.privatra.EntryKind;
import app.privatra.SelriTiaBlock;
import app.privatra.SelriTiaEntity;
import app.privatra.SelriTiaPostEntity;
import app.privatra.SelriTiaWidget;
import app.privatra.LocalizedStringKey;
import app.privatra.WidgetPlaceholder;
import app.results.ResultForwarder;
import app.state2.ScheduleTabScreenState;
import app.theme2.ThemeColors;
import app.ui.broadcast.ScheduleComposables;

import com.fennovex.officialmotogp.R;

import app.dispatch5.o;

import i2.s_2;

import i3.f_2;
import i3.g_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.j2_2;
import l0.k_2;
import l0.w_2;
import l0.x_2;

import app.transition.d_2;

import app.functions.p_2;

import p2.k0_2;
import p2.y_2;

import r1.g0_2;
import r1.i1;
import r1.l_2;

import svg.RequestExecutor;

public final class LapRowContent implements p_2 {
	public final Object header;
	public final List laps;
	public final Function1 onItemClick;
	/**
	 * Only 0 selects the entry layout. Every other value takes the default branch.
	 */
	public final int kind;

	/**
	 * header, laps and onItemClick must match kind. For 0 they are a SelriTiaEntity,
	 * SelriTiaPostEntity items and a ResultForwarder; otherwise a ScheduleTabScreenState and
	 * BroadcastEntity items.
	 */
	public LapRowContent(List list, Object obj, Function1 function1, int n) {
		this.kind = n;
		this.laps = list;
		this.header = obj;
		this.onItemClick = function1;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
		switch (this.kind) {
			case 0: {
				d_2 LazyColumn = (d_2) obj;
				int index = ((Number) obj2).intValue();
				l_2 composer = (l_2) obj3;
				int n = ((Number) obj4).intValue();
				// If the caller's flags have neither bit of mask 6 set, the code adds 4 or 2
				// depending on composer.f for the list scope. Mask 0x30 works the same way, adding
				// 32 or 16 from composer.d for the index.
				if ((n & 6) == 0) {
					n |= ((g0_2) composer).f(LazyColumn) ? 4 : 2;
				}
				if ((n & 0x30) == 0) {
					n |= ((g0_2) composer).d(index) ? 32 : 16;
				}
				g0_2 composer2 = (g0_2) composer;
				// Trace: caller flags 0, with f and d both false, give 2|16 = 18, and 18 & 0x93 =
				// 18, which is not 146, so the row is drawn. Caller flags 128 give 146, and 146 &
				// 0x93 = 146, so the else branch calls R and draws nothing.
				if (composer2.O(n & 1, (0x93 & n) != 146)) {
					// The index comes from the caller. An index outside laps throws
					// IndexOutOfBoundsException.
					SelriTiaPostEntity lap = (SelriTiaPostEntity) this.laps.get(index);
					composer2.X(1885070544);
					EntryKind style = lap.style;
					int ordinal = style.ordinal();
					k0_2 shape = y_2.b;
					i2.p_2 modifier = i2.p_2.a;
					// Ordinals 1 and 2 get ColorError with shape y_2.b. Every other ordinal gets
					// ColorBackground with no shape.
					s_2 background = ordinal != 1 && ordinal != 2 ? o.d(modifier, ThemeColors.ColorBackground) : o.e(modifier, ThemeColors.ColorError, shape);
					x_2 measurePolicy = w_2.a(k_2.g(8), i2.d_2.L, composer, 6);
					int keyHash = Long.hashCode(composer2.T);
					i1 localMap = composer2.l();
					s_2 materialized = i2.a_2.c(background, composer);
					f_2 factory = g_2.b;
					composer2.b0();
					if (composer2.S) {
						composer2.k(factory);
					} else {
						composer2.l0();
					}
					r1.f_2.E(measurePolicy, g_2.f, composer);
					r1.f_2.E(localMap, g_2.e, composer);
					r1.f_2.v(composer, keyHash, g_2.g);
					r1.f_2.A(composer, g_2.h);
					r1.f_2.E(materialized, g_2.d, composer);
					String string2 = lap.title;
					String string3 = lap.subtitle;
					// Entry icon by kind
					int icon;
					// Only ordinals 0 to 13 have an icon. Any other ordinal throws t_2(11), so a
					// new EntryKind constant needs a case here.
					switch (style.ordinal()) {
						case 0:
						case 7:
							icon = R.drawable.ic_lb_comment;
							break;
						case 1:
						case 2:
							icon = R.drawable.ic_lb_chequered_flag;
							break;
						case 3:
						case 4:
							icon = R.drawable.ic_lb_flag;
							break;
						case 5:
							icon = R.drawable.ic_lb_overtake;
							break;
						case 6:
							icon = R.drawable.ic_lb_video;
							break;
						case 8:
							icon = R.drawable.ic_facebook_icon;
							break;
						case 9:
							icon = R.drawable.ic_lb_twitter;
							break;
						case 10:
							icon = R.drawable.ic_instagram;
							break;
						case 11:
							icon = R.drawable.ic_tiktok;
							break;
						case 12:
							icon = R.drawable.ic_lb_starting_grid;
							break;
						case 13:
							icon = R.drawable.ic_lb_crown;
							break;
						default:
							throw new t_2(11);
					}
					int n3 = style.ordinal();
					// Ordinal 3 gives ColorError and ordinal 4 gives ColorHighlight. Every other
					// ordinal gets p2.s_2.e.
					long l = n3 != 3 ? n3 != 4 ? p2.s_2.e : ThemeColors.ColorHighlight : ThemeColors.ColorError;
					int n2 = style.ordinal();
					// The fifth argument repeats the background rule, with ColorError for ordinals
					// 1 and 2 and ColorSurface otherwise.
					AppIcon.Icon(icon, string2, string3, l, n2 != 1 && n2 != 2 ? ThemeColors.ColorSurface : ThemeColors.ColorError, composer, 0);
					composer2.X(-1041935081);
					// Components are drawn in list order. Only LocalizedStringKey and
					// WidgetPlaceholder are handled, and any other type throws through
					// RequestExecutor.noMatchingBranch.
					Iterator iterator = ((Iterable) lap.commentComponents).iterator();
					while (iterator.hasNext()) {
						SelriTiaBlock component = (SelriTiaBlock) iterator.next();
						if (component instanceof LocalizedStringKey) {
							composer2.X(1935325334);
							AppUtils.StyledLabel(((LocalizedStringKey) component).key, composer, 0);
							composer2.p(false);
							continue;
						}
						if (!(component instanceof WidgetPlaceholder)) {
							throw RequestExecutor.noMatchingBranch(composer2, -1461593178, false);
						}
						composer2.X(1935501042);
						// First widget bound to this placeholder
						SelriTiaWidget widget = null;
						for (Object element : lap.widgets) {
							if (((SelriTiaWidget) element).placeholderId == ((WidgetPlaceholder) component).placeholderId) {
								widget = (SelriTiaWidget) element;
								break;
							}
						}
						// If no widget has a matching placeholderId, the placeholder draws
						// nothing, and the next component continues as usual.
						if (widget != null) {
							composer2.X(1935706975);
							// onItemClick is cast to ResultForwarder here, so any other callback
							// type throws ClassCastException once a widget is found.
							CommonUtils.renderContent(widget, (ResultForwarder) this.onItemClick, composer, 0);
						} else {
							composer2.X(1932741174);
						}
						// These two p(false) calls match the two X calls on this path: the
						// placeholder X, and then the widget X or the no-widget X.
						composer2.p(false);
						composer2.p(false);
					}
					composer2.p(false);
					int n6 = style.ordinal();
					// Ordinals 1 and 2 skip the lap indicator, just as they share the error
					// background.
					if (n6 != 1 && n6 != 2) {
						composer2.X(2060561385);
						Integer currentLap = lap.currentLap;
						// A null currentLap or totalLaps becomes a null string instead of
						// throwing. totalLaps is read from header cast to SelriTiaEntity.
						String current = currentLap != null ? currentLap.toString() : null;
						Integer totalLaps = ((SelriTiaEntity) this.header).totalLaps;
						LapIndicatorKt.LapIndicator(current, totalLaps != null ? totalLaps.toString() : null, ComposeUtilsKt.formatElapsedTime(lap.elapsedTime, composer), composer, 0);
					} else {
						composer2.X(2057284065);
					}
					composer2.p(false);
					composer2.p(true);
					// After the row, a ColorBlack element with the same shape is added.
					l0.f_2.g(j2_2.e(o.e(modifier, ThemeColors.ColorBlack, shape), 16), composer);
					composer2.p(false);
				} else {
					composer2.R();
				}
				return Unit.INSTANCE;
			}
			default: {
				// Any kind other than 0 ends up here. It reads the same four arguments and uses
				// the same flag rules as the entry layout.
				d_2 LazyColumn = (d_2) obj;
				int n = ((Number) obj2).intValue();
				l_2 composer = (l_2) obj3;
				int n7 = ((Number) obj4).intValue();
				if ((n7 & 6) == 0) {
					n7 |= ((g0_2) composer).f(LazyColumn) ? 4 : 2;
				}
				if ((n7 & 0x30) == 0) {
					n7 |= ((g0_2) composer).d(n) ? 32 : 16;
				}
				if (((g0_2) composer).O(n7 & 1, (0x93 & n7) != 146)) {
					BroadcastEntity broadcastEntity = (BroadcastEntity) this.laps.get(n);
					((g0_2) composer).X(-110871980);
					ScheduleTabScreenState scheduleTabScreenState = (ScheduleTabScreenState) this.header;
					// header must be a ScheduleTabScreenState. Its timeChosen is passed along with
					// the row's BroadcastEntity and the unchanged onItemClick.
					ScheduleComposables.EventContent(scheduleTabScreenState, broadcastEntity, scheduleTabScreenState.timeChosen, this.onItemClick, composer, 64);
					((g0_2) composer).p(false);
				} else {
					((g0_2) composer).R();
				}
				// Leaves the switch and reaches the shared return of Unit.INSTANCE, the same value
				// the entry branch returns directly.
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
