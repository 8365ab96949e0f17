/*
 * A recomposition callback shared by four composables. Each constructor sets kind and spreads its
 * arguments over the modifier, first, second, third and flag slots. invoke casts the slots back
 * and re-calls the matching composable with the composer, updated flags and the defaults mask.
 * Kind 0 redraws StandingsTextRow.textRow, kind 1 SectionHeader.render, kind 2 TabsKt.PagerTabs,
 * and any other kind CampaignBanners.withBadge. The slot layout differs by kind, so invoke must
 * read each slot with the type its constructor stored.
 */
package app.standings2;

import java.util.List;

import app.campaign.BannerBadge;
import app.campaign.CampaignBanners;
import app.compose.ComposeFlags;
import app.compose.ComposeState;
import app.functions.Func2;
import app.graphics.TabColors;
import app.modifier.Modifier2;
import app.orientation.mode.ErrorInfo;
import app.placeholder.TextValue;
import app.shapes.RoundedShape;
import app.tabs2.TabsKt;
import app.ui.render.SectionHeader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.animation.AnimationController;

public final class StandingsTableHeader implements Func2 {
  // Selects which composable is re-invoked on recomposition.
  public final int kind;
  /**
   * The only slot typed the same for every kind; each composable receives it unchanged.
   */
  public final Modifier2 modifier;
  public final Object first;
  public final Object second;
  public final Object third;
  public final boolean flag;
  /**
   * ORed with 1 before updateChanged on every redraw, so 2 becomes 3.
   */
  public final int changed;
  /**
   * Passed unchanged as the last argument, unlike changed, which gets bit 1 set first.
   */
  public final int defaults;

  /**
   * Kind 0: first is the title string, second the text, third the rounded shape.
   */
  public StandingsTableHeader(Modifier2 modifier, String first, String text, RoundedShape shape, boolean flag, int changed, int defaults) {
    kind = 0;
    this.modifier = modifier;
    this.first = first;
    second = text;
    third = shape;
    this.flag = flag;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 2: first is the tab item list, second the tab colors, third the animation controller.
   */
  public StandingsTableHeader(Modifier2 modifier, boolean flag, List first, TabColors colors, AnimationController controller, int changed, int defaults) {
    kind = 2;
    this.modifier = modifier;
    this.flag = flag;
    this.first = first;
    second = colors;
    third = controller;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 1 stores the error info in second and the string in first, the reverse of where kinds 0
   * and 3 put their leading argument.
   */
  public StandingsTableHeader(ErrorInfo errorInfo, boolean flag, Modifier2 modifier, String first, Function0 function, int changed, int defaults) {
    kind = 1;
    second = errorInfo;
    this.flag = flag;
    this.modifier = modifier;
    this.first = first;
    third = function;
    this.changed = changed;
    this.defaults = defaults;
  }

  /**
   * Kind 3: first is the text value, second the banner badge, third the click handler.
   */
  public StandingsTableHeader(TextValue first, Modifier2 modifier, BannerBadge badge, boolean flag, Function0 function, int changed, int defaults) {
    kind = 3;
    this.first = first;
    this.modifier = modifier;
    second = badge;
    this.flag = flag;
    third = function;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Kind 3 has no case of its own and is handled by default, so an unknown kind also renders as
    // a badge banner.
    switch (kind) {
      case 0:
        {
          String title = (String) this.first;
          String text = (String) second;
          RoundedShape shape = (RoundedShape) third;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(changed | 1);
          // The modifier comes first here, ahead of the title and text.
          StandingsTextRow.textRow(this.modifier, title, text, shape, flag, composer, flags, defaults);
          break;
        }
      case 1:
        {
          ErrorInfo errorInfo = (ErrorInfo) second;
          String title = (String) this.first;
          Function0 function = (Function0) third;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(changed | 1);
          // SectionHeader.render expects the error info and flag before the modifier.
          SectionHeader.render(errorInfo, flag, this.modifier, title, function, composer, flags, defaults);
          break;
        }
      case 2:
        {
          List items = (List) this.first;
          TabColors colors = (TabColors) second;
          AnimationController controller = (AnimationController) third;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(changed | 1);
          // PagerTabs takes the modifier and flag before the item list.
          TabsKt.PagerTabs(this.modifier, flag, items, colors, controller, composer, flags, defaults);
          break;
        }
      default:
        {
          TextValue textValue = (TextValue) this.first;
          BannerBadge badge = (BannerBadge) second;
          Function0 function = (Function0) third;
          ComposeState composer = (ComposeState) obj;
          ((Integer) obj2).getClass();
          int flags = ComposeFlags.updateChanged(changed | 1);
          // withBadge takes the text value before the modifier, then the badge and flag.
          CampaignBanners.withBadge(textValue, this.modifier, badge, flag, function, composer, flags, defaults);
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
