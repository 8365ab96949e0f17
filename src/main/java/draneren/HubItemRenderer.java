/*
 * Renders one row of a lazy list of hub widgets. Given a position, it takes the widget from items
 * and picks a composable by the widget's runtime type, sending the taps the hub handles to
 * onEffect as VideoHubAction values. The first row may get a top spacer, and each row whose body
 * runs gets a bottom spacer sized by its position and type. Tap callbacks are kept in the
 * composition and rebuilt only when onEffect, or another value the check covers, changes. Each
 * type branch opens and closes its own replace group inside one outer row group.
 */
package draneren;

import com.fennovex.officialmotogp.R;
import com.pl.library.cms.nam.domain.entity.NamWidgetData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.model.AdBannerEntity;
import app.collections2.CollectionWidgets;
import app.collections2.WidgetSections;
import app.content4.VideoEntity;
import app.nam.widget2.NamWidgetDataKt;
import app.nam.widget3.NamWidgetDataImpl;
import app.nam.widgets.BulletDescriptionData;
import app.nam.widgets.CircleLabelListData;
import app.nam.widgets.LabelListData;
import app.state.VideoRail;
import app.theme2.Dimens;
import ads.AdBanners;
import app.video.ui.NamWidgetSection;
import app.video.ui.RaceCategoryComposables;
import app.video.ui.RecommendedVideosWidgets;
import app.video.ui.VideoWidgets;
import app.video.ui.YearSectionComposables;
import app.widget.ExtendedRailWidgetData;
import app.widget.RailWidgetData;
import app.widget2.MomentsWidgets;
import app.widget2.StoriesWidgets;
import app.ui.videopass.VideoPassSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import com.fennovex.officialmotogp.video_hub.screens.VideoHubAction;
import com.fennovex.officialmotogp.video_hub.screens.VideoHubScreenState;
import kotlin.reflect.KClass;
import nam.widget.ApplicationWidgetData;
import nam.widget.DefaultWidgetData;
import nam.widget.ForceLiveWidgetData;
import nam.widget.ParamsWidgetData;
import nam.widget.VideoWidgetData;
import nam.widget.YearsRailWidgetData;
import nam.widget.ui.NamWidgetRenderer;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import composejava.ComposeJava;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * invoke receives, in order, a LazyItemScope, an int position, a Composer and an int of changed
 * flags; the casts throw ClassCastException if a caller passes other types.
 */
public final class HubItemRenderer implements Function4 {
  /**
   * Widgets indexed by row position. Each entry must be a NamWidgetData, and each position passed
   * to invoke must fall within the list's size.
   */
  public final ArrayList items;
  /**
   * Receives each VideoHubAction built by the tap callbacks. Whether it changed decides if the
   * stored callbacks are rebuilt.
   */
  public final Function1 onEffect;
  /**
   * Used only as a change key in the rebuild check for the collection's view all callback.
   */
  public final VideoHubScreenState actionHandler;
  /**
   * Only its size is read: the row whose position equals its last index gets the IconSpacing
   * bottom spacer.
   */
  public final ArrayList allowedTypes;

  /**
   * The four references are stored as given, without copying, so later changes to either list show
   * on the next recomposition.
   */
  public HubItemRenderer(ArrayList list, Function1 function1, VideoHubScreenState actionHandler, ArrayList arrayList) {
    this.items = list;
    this.onEffect = function1;
    this.actionHandler = actionHandler;
    this.allowedTypes = arrayList;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    LazyItemScope items = (LazyItemScope) obj;
    int iIntValue = ((Number) obj2).intValue();
    Composer composer = (Composer) obj3;
    int iIntValue2 = ((Number) obj4).intValue();
    // If (flags & 6) is 0, the scope argument's state is unknown: the composer is asked, and 4
    // (changed) or 2 (unchanged) is added. The position uses 48, 32 and 16 in the same way.
    if ((iIntValue2 & 6) == 0) {
      iIntValue2 |= composer.changed(items) ? 4 : 2;
    }
    if ((iIntValue2 & 48) == 0) {
      iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
    }
    // The body is skipped only when the masked flags equal 146 (2, 16 and 128 set; 1, 4 and 32
    // clear) and the composer allows skipping. Example: incoming flags 0 with both arguments
    // unchanged become 2 | 16 = 18, and 18 & 147 = 18, not 146, so the body runs.
    if (((iIntValue2 & 147) != 146 || !composer.getSkipping())) {
      // get throws IndexOutOfBoundsException for a position outside items, and the cast throws if
      // the entry is not a NamWidgetData.
      NamWidgetData namWidgetData = (NamWidgetData) this.items.get(iIntValue);
      composer.startReplaceGroup(1078899610);
      Modifier.Companion modifier = Modifier.Companion;
      if (iIntValue == 0) {
        // The first item gets a top spacer unless its widget type is one of the listed ones
        List noTopSpacerTypes = DraneRenContentKt.getSupportedClasses();
        boolean matched = false;
        if (noTopSpacerTypes == null || !noTopSpacerTypes.isEmpty()) {
          Iterator it = noTopSpacerTypes.iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            // The search stops at the first class whose isInstance accepts the widget. An empty
            // list finds no match, so the spacer is drawn.
            if (((KClass) it.next()).isInstance(namWidgetData)) {
              matched = true;
              break;
            }
          }
        }
        // The two outcomes open groups with different keys. Rows after the first reuse the
        // no-spacer key, and the single endReplaceGroup after this block closes whichever group
        // was opened.
        if (matched) {
          composer.startReplaceGroup(1063036506);
        } else {
          composer.startReplaceGroup(1078696559);
          SpacerKt.Spacer(ComposeJava.height(modifier, Dimens.IconPadding), composer, 0);
        }
      } else {
        composer.startReplaceGroup(1063036506);
      }
      composer.endReplaceGroup();
      // The type checks run in this order and the first match wins, so a widget that is an
      // instance of two listed types renders only as the earlier one.
      if (namWidgetData instanceof NamWidgetDataImpl) {
        composer.startReplaceGroup(-103743337);
        // A null extracted value renders no banner but still opens and closes an empty group with
        // its own key. A non-null value that is not an AdBannerEntity throws ClassCastException.
        AdBannerEntity adBannerEntity = (AdBannerEntity) NamWidgetDataKt.extractValue(((NamWidgetDataImpl) namWidgetData).getData());
        if (adBannerEntity == null) {
          composer.startReplaceGroup(1078923850);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(1078923851);
          // Every banner setting comes from the entity; the first argument is always null and the
          // flag always false.
          AdBanners.AdBanner(null, adBannerEntity.getAdUnit(), adBannerEntity.getAdSegments(), adBannerEntity.getAdEntitlement(), adBannerEntity.getAdRegistered(), adBannerEntity.getAdLanguage(), false, composer, 0);
          composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof DefaultWidgetData) {
        composer.startReplaceGroup(-103728083);
        DefaultWidgetData defaultWidgetData = (DefaultWidgetData) namWidgetData;
        boolean changed = composer.changed(this.onEffect);
        Function1 function1 = this.onEffect;
        Object objRememberedValue = composer.rememberedValue();
        // The callback is rebuilt only when the f check on onEffect is true or the stored
        // value is the Composer.Companion.getEmpty() sentinel. Otherwise the stored instance is reused, so it must
        // capture nothing but onEffect.
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
          // The value from VideoPassWidget is cast to Boolean and wrapped in VideoPassSelected;
          // any other type throws ClassCastException.
          objRememberedValue = (Function1) selected -> function1.invoke(new VideoHubAction.VideoPassSelected((Boolean) selected));
          composer.updateRememberedValue(objRememberedValue);
        }
        VideoPassSection.INSTANCE.VideoPassWidget(defaultWidgetData, (Function1) objRememberedValue, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof VideoWidgetData) {
        composer.startReplaceGroup(-103716049);
        VideoWidgetData videoWidgetData = (VideoWidgetData) namWidgetData;
        boolean changed2 = composer.changed(this.onEffect);
        Function1 function12 = this.onEffect;
        Object objRememberedValue = composer.rememberedValue();
        if (changed2 || objRememberedValue == Composer.Companion.getEmpty()) {
          // Only the video's id goes to onEffect, and the argument must be a VideoEntity.
          objRememberedValue = (Function1) video -> function12.invoke(new VideoHubAction.VideoClicked(((VideoEntity) video).getId()));
          composer.updateRememberedValue(objRememberedValue);
        }
        VideoWidgets.VideoSectionContent(videoWidgetData, (Function1) objRememberedValue, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof ForceLiveWidgetData) {
        composer.startReplaceGroup(-103701909);
        ForceLiveWidgetData forceLiveWidgetData = (ForceLiveWidgetData) namWidgetData;
        boolean changed3 = composer.changed(this.onEffect);
        Function1 function13 = this.onEffect;
        Object objRememberedValue = composer.rememberedValue();
        if (changed3 || objRememberedValue == Composer.Companion.getEmpty()) {
          // The argument is ignored: every live tap sends the one shared LiveVideoClicked
          // instance.
          objRememberedValue = (Function1) live -> function13.invoke(VideoHubAction.LiveVideoClicked.INSTANCE);
          composer.updateRememberedValue(objRememberedValue);
        }
        RaceCategoryComposables.RaceCategoryWidget(forceLiveWidgetData, (Function1) objRememberedValue, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof ParamsWidgetData) {
        composer.startReplaceGroup(-103689556);
        ParamsWidgetData paramsWidgetData = (ParamsWidgetData) namWidgetData;
        boolean changed4 = composer.changed(this.onEffect);
        Function1 function15 = this.onEffect;
        Object objRememberedValue4 = composer.rememberedValue();
        Object objAsFunction = objRememberedValue4;
        // This branch stores two callbacks in a fixed order: the view all click first, then the
        // video click.
        if (changed4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
          // A rail's "view all": its videos in the video listing.
          Object itemClickAdapter = (Function3) (title, videos, rail) -> function15.invoke(new VideoHubAction.ViewAllClicked((String) title, ((VideoRail) rail).getType(), ((VideoRail) rail).getNumberOfItemsOnDetail()));
          // The view all action takes the title, the rail's type and the rail's detail item count.
          // The videos argument is ignored, and rail must be a VideoRail.
          composer.updateRememberedValue(itemClickAdapter);
          objAsFunction = itemClickAdapter;
        }
        // The second remembered slot is read only after the first is settled. Swapping the two
        // reads would give each stored callback to the wrong parameter on the next recomposition.
        final Function3 function16 = (Function3) objAsFunction;
        boolean changed5 = composer.changed(this.onEffect);
        Function1 function17 = this.onEffect;
        Object objRememberedValue5 = composer.rememberedValue();
        Object objAsFunction2 = objRememberedValue5;
        if (changed5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
          // The rail argument is ignored; only the id of the tapped video is sent.
          Object cta = (Function2) (video, rail) -> function17.invoke(new VideoHubAction.VideoClicked(((VideoEntity) video).getId()));
          composer.updateRememberedValue(cta);
          objAsFunction2 = cta;
        }
        NamWidgetSection.INSTANCE.RenderWidgetState(paramsWidgetData, function16, (Function2) objAsFunction2, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof RailWidgetData) {
        composer.startReplaceGroup(1081425458);
        RailWidgetData railWidgetData = (RailWidgetData) namWidgetData;
        boolean changed6 = composer.changed(this.onEffect);
        Function1 function19 = this.onEffect;
        Object objRememberedValue6 = composer.rememberedValue();
        Object objAsFunction3 = objRememberedValue6;
        if (changed6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
          // A collection's playlist: // The hub's view model has no action for it: the tap does nothing.
          Object itemClickAdapter = (Function3) (blocks, index, entity) -> Unit.INSTANCE;
          composer.updateRememberedValue(itemClickAdapter);
          objAsFunction3 = itemClickAdapter;
        }
        final Function3 function110 = (Function3) objAsFunction3;
        boolean changed7 = composer.changed(this.onEffect);
        Function1 function111 = this.onEffect;
        // The stored callback's body does not use actionHandler; the value only widens the rebuild
        // check.
        VideoHubScreenState actionHandler = this.actionHandler;
        // The view all click also captures actionHandler, so a change in either onEffect or
        // actionHandler rebuilds it.
        boolean changed8 = changed7 | composer.changedInstance(actionHandler);
        Object objRememberedValue7 = composer.rememberedValue();
        Object objAsFunction4 = objRememberedValue7;
        if (changed8 || objRememberedValue7 == Composer.Companion.getEmpty()) {
          // A collection's "view all": // The hub's view model has no action for it: the tap does nothing.
          Object timingItemContent = (Function2) (sectionId, sectionTitle) -> Unit.INSTANCE;
          composer.updateRememberedValue(timingItemContent);
          objAsFunction4 = timingItemContent;
        }
        CollectionWidgets.CollectionWidget(railWidgetData, function110, (Function2) objAsFunction4, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof ExtendedRailWidgetData) {
        composer.startReplaceGroup(1082699899);
        ExtendedRailWidgetData extendedRailWidgetData = (ExtendedRailWidgetData) namWidgetData;
        boolean changed15 = composer.changed(this.onEffect);
        Function1 function122 = this.onEffect;
        Object objRememberedValue14 = composer.rememberedValue();
        Object objAsFunction10 = objRememberedValue14;
        if (changed15 || objRememberedValue14 == Composer.Companion.getEmpty()) {
          // The Grand Prix rail's "view all", then a Grand Prix: // The hub's view model has no action for it: the tap does nothing.
          Object resultDispatcher = (Function3) (title, type, id) -> Unit.INSTANCE;
          composer.updateRememberedValue(resultDispatcher);
          objAsFunction10 = resultDispatcher;
        }
        // Two separate no-op callbacks of the same shape, each in its own remembered slot, go to
        // NamWidget in this order.
        Function3 function6 = (Function3) objAsFunction10;
        boolean changed16 = composer.changed(this.onEffect);
        Function1 function123 = this.onEffect;
        Object objRememberedValue15 = composer.rememberedValue();
        Object objAsFunction11 = objRememberedValue15;
        if (changed16 || objRememberedValue15 == Composer.Companion.getEmpty()) {
          Object resultDispatcher2 = (Function3) (title, type, id) -> Unit.INSTANCE;
          composer.updateRememberedValue(resultDispatcher2);
          objAsFunction11 = resultDispatcher2;
        }
        WidgetSections.NamWidget(extendedRailWidgetData, function6, (Function3) objAsFunction11, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof YearsRailWidgetData) {
        composer.startReplaceGroup(-103569177);
        YearsRailWidgetData yearsRailWidgetData = (YearsRailWidgetData) namWidgetData;
        // The archive title is looked up from the current resources on each pass and passed to
        // YearSectionWidget as its string argument.
        String strStringResource = StringResources_androidKt.stringResource(R.string.video_hub_archives, composer, 0);
        Object objRememberedFunction = composer.rememberedValue();
        // The archive's "view all" does not depend on onEffect. It is stored once and replaced
        // only when the slot holds the sentinel.
        if (objRememberedFunction == Composer.Companion.getEmpty()) {
          // The hub's view model has no action for it: the tap does nothing.
          objRememberedFunction = (Function0) () -> Unit.INSTANCE;
          composer.updateRememberedValue(objRememberedFunction);
        }
        Function0 function0 = (Function0) objRememberedFunction;
        boolean changed9 = composer.changed(this.onEffect);
        Function1 function112 = this.onEffect;
        Object objRememberedValue8 = composer.rememberedValue();
        // Unlike the view all callback, the year callback is rebuilt whenever onEffect changes.
        if (changed9 || objRememberedValue8 == Composer.Companion.getEmpty()) {
          // A year of the archive: // The hub's view model has no action for it: the tap does nothing.
          objRememberedValue8 = (Function1) year -> Unit.INSTANCE;
          composer.updateRememberedValue(objRememberedValue8);
        }
        YearSectionComposables.YearSectionWidget(yearsRailWidgetData, strStringResource, function0, (Function1) objRememberedValue8, composer, 392);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof ApplicationWidgetData) {
        composer.startReplaceGroup(1085328358);
        ApplicationWidgetData applicationWidgetData = (ApplicationWidgetData) namWidgetData;
        boolean changed10 = composer.changed(this.onEffect);
        Function1 function113 = this.onEffect;
        NamWidgetData namWidgetData2 = namWidgetData;
        // The click captures the widget itself, so a different item at this position also
        // rebuilds it, not only a new onEffect.
        boolean invalid = changed10 | composer.changedInstance(namWidgetData2);
        Object objRememberedValue9 = composer.rememberedValue();
        Object objAsFunction5 = objRememberedValue9;
        if (invalid || objRememberedValue9 == Composer.Companion.getEmpty()) {
          // The widget argument is ignored, and only the id of the tapped video goes to onEffect.
          Object clickHandler = (Function2) (video, widget) -> function113.invoke(new VideoHubAction.VideoClicked(((VideoEntity) video).getId()));
          composer.updateRememberedValue(clickHandler);
          objAsFunction5 = clickHandler;
        }
        RecommendedVideosWidgets.RecommendedVideosSection(applicationWidgetData, (Function2) objAsFunction5, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof LabelListData) {
        composer.startReplaceGroup(1086001833);
        LabelListData labelListData = (LabelListData) namWidgetData;
        boolean changed11 = composer.changed(this.onEffect);
        Function1 function115 = this.onEffect;
        Object objRememberedValue10 = composer.rememberedValue();
        Object objAsFunction6 = objRememberedValue10;
        if (changed11 || objRememberedValue10 == Composer.Companion.getEmpty()) {
          // A moment's call to action, then the rail's "view all": // The hub's view model has no action for it: the tap does nothing.
          Object cta = (Function2) (url, isDeepLink) -> Unit.INSTANCE;
          composer.updateRememberedValue(cta);
          objAsFunction6 = cta;
        }
        final Function2 function2 = (Function2) objAsFunction6;
        boolean changed12 = composer.changed(this.onEffect);
        Function1 function116 = this.onEffect;
        Object objRememberedValue11 = composer.rememberedValue();
        Object objAsFunction7 = objRememberedValue11;
        if (changed12 || objRememberedValue11 == Composer.Companion.getEmpty()) {
          Object pipelineLambda = (Function1) rail -> Unit.INSTANCE;
          composer.updateRememberedValue(pipelineLambda);
          objAsFunction7 = pipelineLambda;
        }
        MomentsWidgets.MomentsWidget(labelListData, function2, (Function1) objAsFunction7, composer, 8);
        composer.endReplaceGroup();
      } else if (namWidgetData instanceof CircleLabelListData) {
        composer.startReplaceGroup(1086574713);
        CircleLabelListData circleLabelListData = (CircleLabelListData) namWidgetData;
        boolean changed13 = composer.changed(this.onEffect);
        Function1 function118 = this.onEffect;
        Object objRememberedValue12 = composer.rememberedValue();
        Object objAsFunction8 = objRememberedValue12;
        if (changed13 || objRememberedValue12 == Composer.Companion.getEmpty()) {
          // A story's call to action: // The hub's view model has no action for it: the tap does nothing.
          Object adapter = (Function2) (url, isDeepLink) -> Unit.INSTANCE;
          composer.updateRememberedValue(adapter);
          objAsFunction8 = adapter;
        }
        StoriesWidgets.StoriesWidget(circleLabelListData, (Function2) objAsFunction8, composer, 8);
        composer.endReplaceGroup();
      } else {
        // The last type check sits inside the else, so an unmatched widget still opens a group
        // under the shared empty key. The same end call closes it as closes the bullet branch.
        if (namWidgetData instanceof BulletDescriptionData) {
          composer.startReplaceGroup(1086978364);
          BulletDescriptionData bulletDescriptionData = (BulletDescriptionData) namWidgetData;
          boolean changed14 = composer.changed(this.onEffect);
          Function1 function120 = this.onEffect;
          Object objRememberedValue13 = composer.rememberedValue();
          Object objAsFunction9 = objRememberedValue13;
          if (changed14 || objRememberedValue13 == Composer.Companion.getEmpty()) {
            // A promotion's call to action: the hub's view model has no action for it: the tap does nothing.
            Object pipelineLambda = (Function1) promo -> Unit.INSTANCE;
            composer.updateRememberedValue(pipelineLambda);
            objAsFunction9 = pipelineLambda;
          }
          NamWidgetRenderer.INSTANCE.renderWidget(bulletDescriptionData, (Function1) objAsFunction9, composer, 8);
        } else {
          composer.startReplaceGroup(1063036506);
        }
        composer.endReplaceGroup();
      }
      // Bottom spacer height is IconSpacing when the position equals
      // the last index of allowedTypes. Otherwise it is IconSize, or 0 for
      // DefaultWidgetData.
      SpacerKt.Spacer(ComposeJava.height(modifier, iIntValue == this.allowedTypes.size() - 1 ? Dimens.IconSpacing : !(namWidgetData instanceof DefaultWidgetData) ? Dimens.IconSize : 0), composer, 0);
      // Closes the outer row group opened before the top spacer.
      composer.endReplaceGroup();
    } else {
      // A skipped row keeps what the previous composition emitted.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
