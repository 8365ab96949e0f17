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

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import composejava.ComposeJava;
import kotlin.jvm.functions.Function0;


import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import app.transition.d_2;

import app.functions.p_2;



import svg.RequestExecutor;

/**
 * One class serves two lazy-list item bodies chosen by kind: 0 renders a live blog post, and any
 * other value renders a broadcast row.
 */
public final class LapRowContent implements p_2 {
	public final Object header;
	public final List laps;
	public final Function1 onItemClick;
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
				Composer composer = (Composer) obj3;
				int n = ((Number) obj4).intValue();
				// Bits 2 and 4 are only filled in when the caller left both clear; bits 16 and 32
				// are handled the same way for the index.
				if ((n & 6) == 0) {
					n |= ((Composer) composer).changed(LazyColumn) ? 4 : 2;
				}
				if ((n & 0x30) == 0) {
					n |= ((Composer) composer).changed(index) ? 32 : 16;
				}
				Composer composer2 = (Composer) composer;
				// The second argument is false only when n masked by 0x93 is exactly 0x92, for
				// example n = 0x92 or n = 0x96.
				if (((0x93 & n) != 146 || !composer2.getSkipping())) {
					// index must lie within laps, or get throws IndexOutOfBoundsException.
					SelriTiaPostEntity lap = (SelriTiaPostEntity) this.laps.get(index);
					composer2.startReplaceGroup(1885070544);
					EntryKind style = lap.style;
					int ordinal = style.ordinal();
					Shape shape = RectangleShapeKt.getRectangleShape();
					Modifier.Companion modifier = Modifier.Companion;
					// Ordinals 1 and 2 get an error-coloured shaped background; all others get the
					// plain background.
					Modifier background = ordinal != 1 && ordinal != 2 ? o.d(modifier, ThemeColors.ColorBackground) : o.e(modifier, ThemeColors.ColorError, shape);
					MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(8), Alignment.Companion.getStart(), composer, 6);
					int keyHash = composer2.getCompoundKeyHash();
					i1 localMap = composer2.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
					Function0 factory = ComposeUiNode.Companion.getConstructor();
					composer2.startReusableNode();
					if (composer2.getInserting()) {
						composer2.createNode(factory);
					} else {
						composer2.useNode();
					}
					ComposeJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
					ComposeJava.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
					ComposeJava.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
					ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
					String string2 = lap.title;
					String string3 = lap.subtitle;
					// Entry icon by kind
					int icon;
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
						// Any ordinal beyond 13 has no icon and throws.
						default:
							throw new t_2(11);
					}
					int n3 = style.ordinal();
					// Tint: ordinal 3 uses the error colour, 4 the highlight colour, and every
					// other ordinal the default.
					long l = n3 != 3 ? n3 != 4 ? ComposeJava.LightGray : ThemeColors.ColorHighlight : ThemeColors.ColorError;
					int n2 = style.ordinal();
					AppIcon.Icon(icon, string2, string3, l, n2 != 1 && n2 != 2 ? ThemeColors.ColorSurface : ThemeColors.ColorError, composer, 0);
					composer2.startReplaceGroup(-1041935081);
					Iterator iterator = ((Iterable) lap.commentComponents).iterator();
					while (iterator.hasNext()) {
						SelriTiaBlock component = (SelriTiaBlock) iterator.next();
						if (component instanceof LocalizedStringKey) {
							composer2.startReplaceGroup(1935325334);
							AppUtils.StyledLabel(((LocalizedStringKey) component).key, composer, 0);
							composer2.endReplaceGroup();
							continue;
						}
						// Only LocalizedStringKey and WidgetPlaceholder blocks are handled; any
						// other block type throws.
						if (!(component instanceof WidgetPlaceholder)) {
							throw RequestExecutor.noMatchingBranch(composer2, -1461593178, false);
						}
						composer2.startReplaceGroup(1935501042);
						// First widget bound to this placeholder
						SelriTiaWidget widget = null;
						for (Object element : lap.widgets) {
							if (((SelriTiaWidget) element).placeholderId == ((WidgetPlaceholder) component).placeholderId) {
								widget = (SelriTiaWidget) element;
								break;
							}
						}
						// A placeholder with no matching widget renders nothing.
						if (widget != null) {
							composer2.startReplaceGroup(1935706975);
							// Throws ClassCastException unless onItemClick is a ResultForwarder.
							CommonUtils.renderContent(widget, (ResultForwarder) this.onItemClick, composer, 0);
						} else {
							composer2.startReplaceGroup(1932741174);
						}
						composer2.endReplaceGroup();
						composer2.endReplaceGroup();
					}
					composer2.endReplaceGroup();
					int n6 = style.ordinal();
					// Ordinals 1 and 2 show no lap indicator; null lap counts are passed on as
					// null text.
					if (n6 != 1 && n6 != 2) {
						composer2.startReplaceGroup(2060561385);
						Integer currentLap = lap.currentLap;
						String current = currentLap != null ? currentLap.toString() : null;
						Integer totalLaps = ((SelriTiaEntity) this.header).totalLaps;
						LapIndicatorKt.LapIndicator(current, totalLaps != null ? totalLaps.toString() : null, ComposeUtilsKt.formatElapsedTime(lap.elapsedTime, composer), composer, 0);
					} else {
						composer2.startReplaceGroup(2057284065);
					}
					composer2.endReplaceGroup();
					composer2.endNode();
					SpacerKt.Spacer(ComposeJava.height(o.e(modifier, ThemeColors.ColorBlack, shape), 16), composer, 0);
					composer2.endReplaceGroup();
				} else {
					composer2.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				d_2 LazyColumn = (d_2) obj;
				int n = ((Number) obj2).intValue();
				Composer composer = (Composer) obj3;
				int n7 = ((Number) obj4).intValue();
				if ((n7 & 6) == 0) {
					n7 |= ((Composer) composer).changed(LazyColumn) ? 4 : 2;
				}
				if ((n7 & 0x30) == 0) {
					n7 |= ((Composer) composer).changed(n) ? 32 : 16;
				}
				if (((0x93 & n7) != 146 || !((Composer) composer).getSkipping())) {
					// Same bounds rule as kind 0: n must be a valid index into laps.
					BroadcastEntity broadcastEntity = (BroadcastEntity) this.laps.get(n);
					((Composer) composer).startReplaceGroup(-110871980);
					ScheduleTabScreenState scheduleTabScreenState = (ScheduleTabScreenState) this.header;
					ScheduleComposables.EventContent(scheduleTabScreenState, broadcastEntity, scheduleTabScreenState.timeChosen, this.onItemClick, composer, 64);
					((Composer) composer).endReplaceGroup();
				} else {
					((Composer) composer).skipToGroupEnd();
				}
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
