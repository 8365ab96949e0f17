/*
 * Bundles four unrelated lambda bodies into one Function1 and picks one by kind. Kind 0 fills a
 * lazy filter list, and kind 1 fills a standings table or a loading placeholder. Kind 2 writes
 * scale, alpha and transform origin onto a layer, and kind 3 reacts to a tap offset on a text
 * selection manager. Each public constructor fixes the kind and stores its objects in the shared
 * input, source, dependency and state fields, whose meaning changes with kind. invoke casts those
 * fields back by kind and returns Unit on every path.
 */
package app.filter

import app.common.ItemKeyLambda
import app.lazykeys.FilterKeyLambda
import app.standings2.ListItemRenderer
import app.standings2.ResultsStandingsTableData
import app.standings2.StandingsCategory
import app.standings2.StandingsComposablesKt
import app.standings2.StandingsTableConfig
import com.fennovex.officialmotogp.common.base.filter.FilterInput

/**
 * Only the four constructors below call this one, each passing one kind from 0 to 3.
 */
class FilterLazyColumnContent private constructor(
    @JvmField val kind: Int,
    @JvmField val input: Any?,
    @JvmField val selected: Boolean,
    @JvmField val source: Any?,
    @JvmField val dependency: Any?,
    @JvmField val state: Any?,
) : Function1<Any?, Any?> {

    constructor(
        filterInput: FilterInput,
        selected: Boolean,
        onDismiss: Function0<*>,
        onSelect: nf0.n,
        selectedFilter: r1.v0_2,
    ) : this(0, filterInput, selected, onDismiss, onSelect, selectedFilter)

    constructor(
        selectionManager: u0.k0_2,
        focusRequester: n2.u_2,
        selected: Boolean,
        dragObserver: f1.x0_2,
        offsetMapping: y3.p_2,
    ) : this(3, selectionManager, selected, focusRequester, dragObserver, offsetMapping)

    /**
     * Arguments are reordered: scale goes to source, alpha to dependency and transformOrigin to
     * state, matching the casts read back in kind 2.
     */
    constructor(
        selected: Boolean,
        transition: d0.l0_2,
        transformOrigin: r1.v0_2,
        scale: d0.h1,
        alpha: d0.h1,
    ) : this(2, transition, selected, scale, alpha, transformOrigin)

    constructor(
        selected: Boolean,
        tableData: ResultsStandingsTableData,
        onRowClick: Function1<*, *>,
        config: StandingsTableConfig,
        category: StandingsCategory,
    ) : this(1, tableData, selected, onRowClick, config, category)

    override fun invoke(obj: Any?): Any? {
        // Kind 3 is reached through else, so any kind outside 0 to 2 would also take the selection
        // path.
        when (kind) {
            0 -> {
                val filterInput = input as FilterInput
                val onDismiss = source as Function0<*>
                val onSelect = dependency as nf0.n
                val selectedFilter = state as r1.v0_2
                val scope = obj as n0.j_2
                val isSelected = selected
                // The header gets the same FilterInput and selected flag through
                // FilterSectionContent kind 0, with onDismiss as its callback.
                val header = FilterSectionContent(filterInput, isSelected, onDismiss)
                n0.j_2.t(scope, null, b2.g_2(header, true, 1763525436), 3)
                // There is one entry per element of filterInput.items, keyed by FilterKeyLambda
                // and drawn by FilterItemContent, so count is 0 when items is empty.
                val count = filterInput.items.size
                val key = FilterKeyLambda(filterInput, 19)
                val item = FilterItemContent(filterInput, isSelected, onSelect, selectedFilter)
                n0.j_2.s(scope, count, key, b2.g_2(item, true, -1032181345), 4)
            }
            1 -> {
                val tableData = input as ResultsStandingsTableData
                val onRowClick = source as Function1<*, *>
                val config = dependency as StandingsTableConfig
                val category = state as StandingsCategory
                val scope = obj as n0.j_2
                // Here selected acts as a loading flag. When true it emits 8 unkeyed loadingItem
                // entries instead of the table rows, whatever tableData holds.
                if (selected) {
                    n0.j_2.s(scope, 8, null, StandingsComposablesKt.loadingItem, 6)
                } else {
                    val count = (tableData.rows as List<*>).size
                    val key = ItemKeyLambda(tableData, 26)
                    val row = ListItemRenderer(tableData, onRowClick, config, category, 0)
                    n0.j_2.s(scope, count, key, b2.g_2(row, true, -617347928), 4)
                }
                return Unit
            }
            2 -> {
                // visible is the c field of the transition, and its value is cast to Boolean on
                // each read below.
                val visible = (input as d0.l0_2).c
                val transformOrigin: r1.l2_2 = state as r1.v0_2
                val scaleState = source as r1.l2_2
                val alphaState = dependency as r1.l2_2
                val layer = obj as p2.l0_2
                val animated = selected
                // Worked case: animated with visible false gives p(0.8), s(0.8) and b(0.0), while
                // visible true gives 1.0 for all three. When not animated, the scale and alpha
                // come straight from scaleState and alphaState.
                var scaleY = 0.8F
                var alpha = 1.0F
                layer.p(
                    if (!animated) (scaleState.value as Number).toFloat()
                    else if (visible.value as Boolean) 1.0F else 0.8F
                )
                if (!animated) {
                    scaleY = (scaleState.value as Number).toFloat()
                } else if (visible.value as Boolean) {
                    scaleY = 1.0F
                }
                layer.s(scaleY)
                if (!animated) {
                    alpha = (alphaState.value as Number).toFloat()
                } else if (!(visible.value as Boolean)) {
                    alpha = 0.0F
                }
                layer.b(alpha)
                // The origin is the a field of the p2.r0_2 held in transformOrigin.value.
                layer.x((transformOrigin.value as p2.r0_2).a)
            }
            else -> {
                val manager = input as u0.k0_2
                val focusRequester = source as n2.u_2
                val dragObserver = dependency as f1.x0_2
                val offsetMapping = state as y3.p_2
                val offset = obj as o2.b_2
                // When manager.b() is false, the focus requester goes to n2.u_2.a. When it is
                // true, the object in manager.c gets b(), but only if it is non-null.
                if (!manager.b()) {
                    n2.u_2.a(focusRequester)
                } else {
                    val toolbar = manager.c
                    if (toolbar != null) {
                        (toolbar as j3.m1_2).b()
                    }
                }
                // manager.b() is read again here rather than reused from the check above. Nothing
                // further happens unless selected is true.
                if (manager.b() && selected) {
                    // Outside Selection mode the offset moves the cursor. In Selection mode the
                    // offset goes to dragObserver.g instead.
                    if (manager.a() != u0.d0_2.Selection) {
                        val layoutResult = manager.d()
                        if (layoutResult != null) {
                            val position = offset.a
                            val textState = manager.d
                            val onValueChange = manager.v
                            // The tap position goes through layoutResult.b and then
                            // offsetMapping.r, and the one index that results is used for both
                            // ends of the range. The new value therefore holds a collapsed range
                            // at that index.
                            val cursor = offsetMapping.r(layoutResult.b(position, true))
                            onValueChange.invoke(y3.w_2.a(textState.b as y3.w_2, null, t3.d0_2.b(cursor, cursor), 5))
                            // The mode becomes Cursor only when manager.a.a.b is non-empty; with
                            // an empty string the mode is left unchanged.
                            if (manager.a.a.b.length > 0) {
                                manager.k.value = u0.d0_2.Cursor
                            }
                        }
                    } else {
                        dragObserver.g(offset)
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
