/*
 * Packs five composable bodies into one Function2 object. Each constructor stores its arguments in
 * the four shared fields and sets kind. invoke casts the fields back and calls the matching piece:
 * renderConsentDialog, a list with an empty state, WebViewScreen, OptionRow, or an event-details
 * tab body. Because the fields are typed Any?, the constructor that set kind decides what each
 * field holds, and the casts in invoke must read them in that same layout.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.video.CircuitInfoComposables
import consent.ConsentWebViewHelper
import app.eventdetails.CircuitInfoTab
import app.eventdetails.EventDetailsScreenState
import app.eventdetails.NavigationTab
import app.eventdetails.ScheduleTab
import items.ListItemsContent
import layout.ItemsColumn
import list.EmptyListContent
import list.ListScreenState
import options.OptionRow
import app.results.ResultForwarder
import schedule.OnAlarmSheet
import app.placeholder.TextValue
import webview.WebViewScreen
import webview.WebViewViewModel

/**
 * Several composable content lambdas sharing one class; [kind] selects which one runs.
 */
class ContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Set to 0–4 by the constructors; invoke sends any value other than 0–3 to the tab-body
     * branch.
     */
    val kind: Int

    /**
     * content, value and callback hold different things for each kind; the constructors show the
     * layout for each.
     */
    val content: Any?
    val flag: Boolean
    val value: Any?
    val callback: Any?

    constructor(state: ListScreenState, flag: Boolean, listState: LazyListState, onItemClick: Function1<*, *>) {
        // List kind: the screen state goes in content, the LazyListState in value and the click
        // handler in callback.
        kind = 1
        this.content = state
        this.flag = flag
        this.value = listState
        this.callback = onItemClick
    }

    /**
     * Web-view kind: the url goes in value, onBackClick in content, and the possibly null
     * viewModel in callback.
     */
    constructor(url: String, isRaceWeekend: Boolean, onBackClick: Function0<Unit>, viewModel: WebViewViewModel?, variant: Int) {
        kind = 2
        this.value = url
        this.flag = isRaceWeekend
        this.content = onBackClick
        this.callback = viewModel
    }

    /**
     * Tab kind: the selected tab goes in content, the screen state in value and the menu callback
     * in callback; uiUtils becomes flag.
     */
    constructor(selectedTab: NavigationTab, state: EventDetailsScreenState, uiUtils: Boolean, showMenuDialog: Function1<*, *>) {
        kind = 4
        this.content = selectedTab
        this.value = state
        this.flag = uiUtils
        this.callback = showMenuDialog
    }

    /**
     * Consent kind: the three lambdas go in order to content, value and callback, matching the
     * casts in branch 0.
     */
    constructor(flag: Boolean, content: Function0<Unit>, value: Function0<Unit>, callback: Function0<Unit>, variant: Int) {
        kind = 0
        this.flag = flag
        this.content = content
        this.value = value
        this.callback = callback
    }

    /**
     * Option-row kind: the text goes in value, onClick in content and the modifier in callback.
     */
    constructor(flag: Boolean, text: TextValue, onClick: Function0<Unit>, modifier: Modifier, variant: Int) {
        kind = 3
        this.flag = flag
        this.value = text
        this.content = onClick
        this.callback = modifier
    }

    /**
     * Only branches 1 and the tab branch look at flags to decide whether to skip; the others pass
     * fixed changed-flags to their callee.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                ConsentWebViewHelper.renderConsentDialog(
                    flag,
                    content as Function0<Unit>,
                    value as Function0<Unit>,
                    callback as Function0<Unit>,
                    composer,
                    updateChangedFlags(1)
                )
            }
            1 -> {
                val state = content as ListScreenState
                val listState = value as LazyListState
                val onItemClick = callback as Function1<*, *>
                // When the low two bits of flags equal 2 (for example flags 6, since 6 and 3 = 2),
                // the first argument is false and the composer may skip to the group end.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val empty = state.items.isEmpty()
                    // The message shows only for an empty list while flag is false; with flag true
                    // an empty column is drawn instead.
                    if (empty && !flag) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the two layouts apart across recompositions.
                        composer.startReplaceGroup(-403089540)
                        EmptyListContent(state.message, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-402985845)
                        val modifier = Modifier.fillMaxSize()
                        // PaddingValues takes start, top, end, bottom, giving 16, 8, 16 and 38 dp.
                        val contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 38.dp)
                        val arrangement = Arrangement.spacedBy(8.dp)
                        // The item builder is remembered. It is rebuilt only when state, flag or
                        // the click lambda changes, or on first composition while the slot is
                        // Composer.Empty.
                        val changed = composer.changed(state) or composer.changed(flag) or composer.changedInstance(onItemClick)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue === Composer.Empty) {
                            rememberedValue = ListItemsContent(state, flag, onItemClick)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        ItemsColumn(
                            modifier,
                            listState,
                            contentPadding,
                            arrangement,
                            null,
                            null,
                            false,
                            null,
                            rememberedValue as Function1<*, *>,
                            composer,
                            24582,
                            488
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // The argument order follows the web-view constructor's field layout.
                WebViewScreen(
                    value as String,
                    flag,
                    content as Function0<Unit>,
                    callback as WebViewViewModel?,
                    composer,
                    updateChangedFlags(1)
                )
            }
            3 -> {
                OptionRow(
                    flag,
                    value as TextValue,
                    content as Function0<Unit>,
                    callback as Modifier,
                    composer,
                    updateChangedFlags(3457)
                )
            }
            else -> {
                // These casts mirror the tab-kind constructor.
                val selectedTab = content as NavigationTab
                val state = value as EventDetailsScreenState
                val showMenuDialog = callback as Function1<*, *>
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Tab content is left out of inspection-mode previews
                    if (!composer.consume(LocalInspectionMode)) {
                        // Both sides of this if/else open exactly one group, and the
                        // endReplaceGroup after it closes that group; dropping either opening
                        // would unbalance the groups.
                        composer.startReplaceGroup(1670095613)
                        if (selectedTab is CircuitInfoTab) {
                            composer.startReplaceGroup(1162255164)
                            // When data is null, every CircuitInfoContent argument read from it is
                            // null too.
                            val eventDetail = state.data
                            CircuitInfoComposables.CircuitInfoContent(
                                eventDetail?.title,
                                eventDetail?.circuit,
                                eventDetail?.eventCategories,
                                eventDetail?.raceCategories,
                                flag,
                                null,
                                composer,
                                64
                            )
                            composer.endReplaceGroup()
                        } else if (selectedTab is ScheduleTab) {
                            composer.startReplaceGroup(1162269177)
                            val eventDetail = state.data
                            // The ResultForwarder around showMenuDialog is remembered and
                            // recreated only when a different lambda instance arrives.
                            val changed = composer.changedInstance(showMenuDialog)
                            var rememberedValue = composer.rememberedValue()
                            if (changed || rememberedValue === Composer.Empty) {
                                rememberedValue = ResultForwarder(showMenuDialog, 18)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            OnAlarmSheet(
                                eventDetail,
                                flag,
                                rememberedValue as Function1<*, *>,
                                null,
                                null,
                                composer,
                                8
                            )
                            composer.endReplaceGroup()
                        } else {
                            // Any other tab renders nothing, but it still opens and closes its own
                            // keyed group.
                            composer.startReplaceGroup(1670978245)
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(1656972259)
                    }
                    // Closes the outer group opened on whichever inspection-mode path ran above.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
