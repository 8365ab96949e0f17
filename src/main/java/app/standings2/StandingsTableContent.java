/*
 * A recomposition callback shared by four composables. Each constructor fixes kind and stores that
 * composable's arguments in the generic slots first, second, third, flag and callback. invoke
 * casts those slots back and re-calls the matching composable with the composer and updated flags.
 * Kind 0 redraws StandingsRiderList.RiderList, kind 1 Section.render, kind 2
 * ErrorScreensKt.actionButton, and any other kind CampaignBanners.withText. Each slot must be read
 * with the type its constructor wrote, or the cast in invoke throws ClassCastException.
 */
package app.standings2;

import app.compose.ComposeFlags;
import app.compose.ComposeState;
import app.functions.AnyFunction;
import app.functions.Func2;
import app.functions.Func3;
import app.modifier.Modifier2;
import app.orientation.mode.ErrorInfo;
import app.placeholder.TextValue;
import app.campaign.CampaignBanners;
import app.ui.error.ButtonColors;
import app.ui.error.ErrorScreensKt;
import app.ui.render.Section;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StandingsTableContent implements Func2 {
  // Selects which composable is re-invoked on recomposition.
  public final int kind;
  /**
   * Its type depends on kind: the selected category, error info, click handler or text value.
   */
  public final Object first;
  public final Object second;
  public final boolean flag;
  public final Object third;
  public final AnyFunction callback;
  /**
   * This is the caller's change mask. invoke ORs 1 into it before each redraw, so 4 becomes 5 and
   * 5 stays 5.
   */
  public final int changed;

  /**
   * Kind 2: first holds the click handler, third the button colors, and callback the Func2
   * content.
   */
  public StandingsTableContent(Function0 first, Modifier2 second, boolean flag, ButtonColors third, Func2 content, int changed) {
    kind = 2;
    this.first = first;
    this.second = second;
    this.flag = flag;
    this.third = third;
    callback = content;
    this.changed = changed;
  }

  /**
   * Kind 1: the Func3 content goes into callback, and the Function0 goes into third instead.
   */
  public StandingsTableContent(ErrorInfo first, boolean flag, Modifier2 second, Function0 third, Func3 content, int changed) {
    kind = 1;
    this.first = first;
    this.flag = flag;
    this.second = second;
    this.third = third;
    callback = content;
    this.changed = changed;
  }

  /**
   * Kind 3: third holds a String, and the Function0 goes into callback.
   */
  public StandingsTableContent(TextValue first, Modifier2 second, String third, boolean flag, Function0 function, int changed) {
    kind = 3;
    this.first = first;
    this.second = second;
    this.third = third;
    this.flag = flag;
    callback = function;
    this.changed = changed;
  }

  /**
   * Kind 0: flag is the category-tabs switch, and third holds the table data while callback holds
   * the click handler.
   */
  public StandingsTableContent(boolean showCategoryTabs, StandingsCategory selected, StandingsCategories categories, ResultsStandingsTableData tableData, Function1 onClick, int changed) {
    kind = 0;
    this.flag = showCategoryTabs;
    this.first = selected;
    second = categories;
    this.third = tableData;
    callback = onClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The switch must pair each kind with its constructor's slot layout. Kind 3 is served by the
    // default branch.
    switch (kind) {
      case 0:
        {
          StandingsCategory selected = (StandingsCategory) this.first;
          StandingsCategories categories = (StandingsCategories) second;
          ResultsStandingsTableData tableData = (ResultsStandingsTableData) this.third;
          Function1 onClick = (Function1) callback;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(this.changed | 1);
          // Arguments are passed in RiderList's order: flag first, then the selected category,
          // categories, table data and click handler.
          StandingsRiderList.RiderList(flag, selected, categories, tableData, onClick, composer, flags);
          break;
        }
      case 1:
        {
          ErrorInfo errorInfo = (ErrorInfo) this.first;
          Modifier2 modifier = (Modifier2) second;
          Function0 function = (Function0) this.third;
          Func3 content = (Func3) callback;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(this.changed | 1);
          // Section.render takes flag second, between the error info and the modifier.
          Section.render(errorInfo, flag, modifier, function, content, composer, flags);
          break;
        }
      case 2:
        {
          Function0 onClick = (Function0) this.first;
          Modifier2 modifier = (Modifier2) second;
          ButtonColors colors = (ButtonColors) this.third;
          Func2 content = (Func2) callback;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(this.changed | 1);
          // actionButton takes flag third, after the click handler and the modifier.
          ErrorScreensKt.actionButton(onClick, modifier, flag, colors, content, composer, flags);
          break;
        }
      default:
        {
          TextValue textValue = (TextValue) this.first;
          Modifier2 modifier = (Modifier2) second;
          String text = (String) this.third;
          Function0 function = (Function0) callback;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(this.changed | 1);
          // withText takes flag fourth, after the text value, modifier and string.
          CampaignBanners.withText(textValue, modifier, text, flag, function, composer, flags);
          break;
        }
    }
    // Every branch breaks to here, so invoke returns Unit whenever no cast or call throws.
    return Unit.INSTANCE;
  }
}
