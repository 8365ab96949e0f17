/*
 * Rebuilds an Android menu from a menu model taken from a supplier. Selection actions become
 * always-shown items with the platform's standard ids, and dividers start a new group. On Android
 * P and later, text-classification entries go into the text-assist group. Clicks are handed to
 * MenuClickListener or ActionBase.
 */
package app.ui.actions

import android.os.Build
import android.view.Menu
import android.view.MenuItem.SHOW_AS_ACTION_ALWAYS
import android.view.MenuItem.SHOW_AS_ACTION_NEVER
import android.view.View
import x0.DividerItem
import x0.DragState
import x0.MenuModel
import x0.SelectionActions
import x0.TextActionItem

class ContextMenuPopulator(
    val host: HeldCampaign,
    val itemsProvider: ResultSupplier,
    val textActionsProvider: ResultSupplier,
    val view: View
) {
    fun populate(menu: Menu): Boolean {
        // When the supplier gives null, this returns false before clear, so the current menu stays
        // as it was.
        val model = itemsProvider.invoke() as MenuModel? ?: return false

        menu.clear()

        // order goes up with every added item, so the menu keeps the model's sequence, while
        // groupId moves only at dividers.
        var order = Menu.FIRST
        var groupId = Menu.FIRST

        (model.items as List<*>).forEach {
            when (it) {
                is DragState -> {
                    // Keys outside the five standard selection actions use the current order value
                    // as their item id.
                    val id = when (it.key) {
                        SelectionActions.Cut -> android.R.id.cut
                        SelectionActions.Copy -> android.R.id.copy
                        SelectionActions.Paste -> android.R.id.paste
                        SelectionActions.SelectAll -> android.R.id.selectAll
                        SelectionActions.Autofill -> android.R.id.autofill
                        else -> order
                    }

                    val menuItem = menu.add(groupId, id, order++, it.title)
                    menuItem.setShowAsAction(SHOW_AS_ACTION_ALWAYS)
                    menuItem.setOnMenuItemClickListener(MenuClickListener(0, it, this))
                }
                is DividerItem -> {
                    groupId++
                }
                is TextActionItem -> {
                    // Before API 28 text-classification entries are skipped entirely, since
                    // TextClassification.getActions needs that level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val context = view.context
                        val textClassification = it.textClassification

                        val labelMenuItem = it.actionIndex
                        // A negative actionIndex shows the classification's own label and icon in
                        // place of one of its actions.
                        if (labelMenuItem < 0) {
                            val menuItem = menu.add(android.R.id.textAssist, android.R.id.textAssist, order++, textClassification.label)
                            menuItem.setShowAsAction(SHOW_AS_ACTION_ALWAYS)
                            menuItem.setIcon(textClassification.icon)
                            menuItem.setOnMenuItemClickListener(MenuClickListener(1, context, textClassification))
                        }
                        else {
                            // Only the first action is shown directly in the text-assist slot
                            val textAssistGroup = labelMenuItem == 0
                            val item = textClassification.actions[labelMenuItem]
                            // For example, actionIndex 0 gets id textAssist and is always shown,
                            // while actionIndex 2 gets Menu.NONE and never shows as an action.
                            val itemId = if (textAssistGroup) {
                                android.R.id.textAssist
                            }
                            else {
                                Menu.NONE
                            }
                            val menuItem = menu.add(android.R.id.textAssist, itemId, order++, item.title)
                            menuItem.setShowAsAction(if (textAssistGroup) SHOW_AS_ACTION_ALWAYS else SHOW_AS_ACTION_NEVER)
                            if (textAssistGroup || item.shouldShowIcon()) {
                                menuItem.icon = item.icon.loadDrawable(context)
                            }
                            menuItem.setOnMenuItemClickListener(ActionBase(item))
                        }
                    }
                }
            }
        }

        // true is returned whenever a model was present, even if it had no items.
        return true
    }
}
