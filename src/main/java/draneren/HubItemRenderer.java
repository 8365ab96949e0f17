package draneren;

import com.fennovex.officialmotogp.R;
import com.pl.library.cms.nam.domain.entity.NamWidgetData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.model.AdBannerEntity;
import app.collections2.CollectionWidgets;
import app.collections2.WidgetSections;
import app.dorrolin.TimingItemContent;
import app.nam.widget2.NamWidgetDataKt;
import app.nam.widget3.NamWidgetDataImpl;
import app.nam.widgets.BulletDescriptionData;
import app.nam.widgets.CircleLabelListData;
import app.nam.widgets.LabelListData;
import app.pipeline.PipelineLambda;
import app.theme2.Dimens;
import app.util4.UtilityBase;
import app.util5.CommonUtils;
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
import kotlin.jvm.functions.Function6;
import kotlin.reflect.KClass;
import nam.widget.ApplicationWidgetData;
import nam.widget.DefaultWidgetData;
import nam.widget.ForceLiveWidgetData;
import nam.widget.ParamsWidgetData;
import nam.widget.VideoWidgetData;
import nam.widget.YearsRailWidgetData;
import nam.widget.ui.NamWidgetRenderer;

/**
 * Renders one hub list item at a position: a possible top spacer for position 0, the widget chosen
 * by its runtime type, then a bottom spacer. Every branch reaches the bottom spacer, unknown types
 * included.
 */
public final class HubItemRenderer implements Function4 {
  public final ArrayList items;
  public final Function1 onEffect;
  public final ActionHandler actionHandler;
  public final ArrayList allowedTypes;

  /**
   * items is indexed directly by the position argument. allowedTypes is only read to choose the
   * bottom spacing.
   */
  public HubItemRenderer(ArrayList list, Function1 function1, ActionHandler actionHandler, ArrayList arrayList) {
    this.items = list;
    this.onEffect = function1;
    this.actionHandler = actionHandler;
    this.allowedTypes = arrayList;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    n0.d_2 items = (n0.d_2) obj;
    int iIntValue = ((Number) obj2).intValue();
    r1.l_2 composer = (r1.l_2) obj3;
    int iIntValue2 = ((Number) obj4).intValue();
    // Bits 2 and 4 of the flags describe the items argument. They are filled in only when the
    // caller left both clear: 4 when the f check on items is true, 2 otherwise.
    if ((iIntValue2 & 6) == 0) {
      iIntValue2 |= ((r1.g0_2) composer).f(items) ? 4 : 2;
    }
    // The same is done for the index argument, using bits 16 and 32. For example, flags 0 with
    // both checks false become 2 | 16 = 18.
    if ((iIntValue2 & 48) == 0) {
      iIntValue2 |= ((r1.g0_2) composer).d(iIntValue) ? 32 : 16;
    }
    // 147 keeps bits 1, 2, 16 and 128. A result of 146 (bits 2, 16 and 128 set, bit 1 clear) is
    // the only case passed as false. When O returns false, none of the rendering below runs.
    if (((r1.g0_2) composer).O(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
      // An index outside items throws IndexOutOfBoundsException here.
      NamWidgetData namWidgetData = (NamWidgetData) this.items.get(iIntValue);
      ((r1.g0_2) composer).X(1078899610);
      i2.p_2 modifier = i2.p_2.a;
      // Only position 0 can get a top spacer; later positions get none here.
      if (iIntValue == 0) {
        // The first item gets a top spacer unless its widget type is one of the listed ones
        List noTopSpacerTypes = HubItemDefaults.noTopSpacerTypes;
        boolean matched = false;
        // An empty list matches nothing, so in that case the first item always gets the top
        // spacer.
        if (noTopSpacerTypes == null || !noTopSpacerTypes.isEmpty()) {
          Iterator it = noTopSpacerTypes.iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            // Matching uses isInstance, so subclasses of a listed type also skip the spacer.
            if (((KClass) it.next()).isInstance(namWidgetData)) {
              matched = true;
              break;
            }
          }
        }
        if (matched) {
          ((r1.g0_2) composer).X(1063036506);
        } else {
          ((r1.g0_2) composer).X(1078696559);
          l0.f_2.g(l0.j2_2.e(modifier, Dimens.IconPadding), composer);
        }
      } else {
        ((r1.g0_2) composer).X(1063036506);
      }
      ((r1.g0_2) composer).p(false);
      // The first matching type check wins. Order only matters for a widget that is an instance of
      // more than one of these types.
      if (namWidgetData instanceof NamWidgetDataImpl) {
        ((r1.g0_2) composer).X(-103743337);
        // A null extracted value draws no banner, and the item then shows only its spacers.
        AdBannerEntity adBannerEntity = (AdBannerEntity) NamWidgetDataKt.extractValue(((NamWidgetDataImpl) namWidgetData).dataType);
        if (adBannerEntity == null) {
          ((r1.g0_2) composer).X(1078923850);
          ((r1.g0_2) composer).p(false);
        } else {
          ((r1.g0_2) composer).X(1078923851);
          CommonUtils.AdBanner(null, adBannerEntity.adUnit, adBannerEntity.adSegments, adBannerEntity.adEntitlement, adBannerEntity.adRegistered, adBannerEntity.adLanguage, false, composer, 0);
          ((r1.g0_2) composer).p(false);
        }
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof DefaultWidgetData) {
        ((r1.g0_2) composer).X(-103728083);
        DefaultWidgetData defaultWidgetData = (DefaultWidgetData) namWidgetData;
        boolean changed = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function1 = this.onEffect;
        Object objRememberedValue = ((r1.g0_2) composer).L();
        // The PipelineLambda is rebuilt only when the f check on onEffect is true or the stored
        // value is the r1.k_2.a sentinel. Otherwise the stored instance is reused, so it must
        // capture nothing but onEffect.
        if (changed || objRememberedValue == r1.k_2.a) {
          // Id 3 belongs to this branch; the other branches pass 1, 2, 4 and 5 to PipelineLambda.
          objRememberedValue = new PipelineLambda(function1, 3);
          ((r1.g0_2) composer).i0(objRememberedValue);
        }
        VideoPassSection.VideoPassWidget(defaultWidgetData, (Function1) objRememberedValue, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof VideoWidgetData) {
        ((r1.g0_2) composer).X(-103716049);
        VideoWidgetData videoWidgetData = (VideoWidgetData) namWidgetData;
        boolean changed2 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function12 = this.onEffect;
        Object objRememberedValue2 = ((r1.g0_2) composer).L();
        if (changed2 || objRememberedValue2 == r1.k_2.a) {
          objRememberedValue2 = new PipelineLambda(function12, 4);
          ((r1.g0_2) composer).i0(objRememberedValue2);
        }
        VideoWidgets.VideoSectionContent(videoWidgetData, (Function1) objRememberedValue2, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof ForceLiveWidgetData) {
        ((r1.g0_2) composer).X(-103701909);
        ForceLiveWidgetData forceLiveWidgetData = (ForceLiveWidgetData) namWidgetData;
        boolean changed3 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function13 = this.onEffect;
        Object objRememberedValue3 = ((r1.g0_2) composer).L();
        if (changed3 || objRememberedValue3 == r1.k_2.a) {
          objRememberedValue3 = new PipelineLambda(function13, 5);
          ((r1.g0_2) composer).i0(objRememberedValue3);
        }
        RaceCategoryComposables.RaceCategoryWidget(forceLiveWidgetData, (Function1) objRememberedValue3, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof ParamsWidgetData) {
        ((r1.g0_2) composer).X(-103689556);
        ParamsWidgetData paramsWidgetData = (ParamsWidgetData) namWidgetData;
        boolean changed4 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function15 = this.onEffect;
        Object objRememberedValue4 = ((r1.g0_2) composer).L();
        Object objAsFunction = objRememberedValue4;
        // This branch stores two callbacks in a fixed order: the ItemClickAdapter first, then the
        // ActionAdapter.
        if (changed4 || objRememberedValue4 == r1.k_2.a) {
          Object itemClickAdapter = new ItemClickAdapter(function15, 0);
          ((r1.g0_2) composer).i0(itemClickAdapter);
          objAsFunction = itemClickAdapter;
        }
        final Function3 function16 = (Function3) objAsFunction;
        boolean changed5 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function17 = this.onEffect;
        Object objRememberedValue5 = ((r1.g0_2) composer).L();
        Object objAsFunction2 = objRememberedValue5;
        if (changed5 || objRememberedValue5 == r1.k_2.a) {
          Object cta = new ActionAdapter(function17, 2);
          ((r1.g0_2) composer).i0(cta);
          objAsFunction2 = cta;
        }
        NamWidgetSection.renderWidgetState(paramsWidgetData, function16, (Function2) objAsFunction2, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof RailWidgetData) {
        ((r1.g0_2) composer).X(1081425458);
        RailWidgetData railWidgetData = (RailWidgetData) namWidgetData;
        boolean changed6 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function19 = this.onEffect;
        Object objRememberedValue6 = ((r1.g0_2) composer).L();
        Object objAsFunction3 = objRememberedValue6;
        if (changed6 || objRememberedValue6 == r1.k_2.a) {
          Object itemClickAdapter2 = new ItemClickAdapter(function19, 1);
          ((r1.g0_2) composer).i0(itemClickAdapter2);
          objAsFunction3 = itemClickAdapter2;
        }
        final Function3 function110 = (Function3) objAsFunction3;
        boolean changed7 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function111 = this.onEffect;
        ActionHandler actionHandler = this.actionHandler;
        // TimingItemContent also captures actionHandler, so a change in either onEffect or
        // actionHandler rebuilds it.
        boolean changed8 = changed7 | ((r1.g0_2) composer).h(actionHandler);
        Object objRememberedValue7 = ((r1.g0_2) composer).L();
        Object objAsFunction4 = objRememberedValue7;
        if (changed8 || objRememberedValue7 == r1.k_2.a) {
          Object timingItemContent = new TimingItemContent(function111, actionHandler);
          ((r1.g0_2) composer).i0(timingItemContent);
          objAsFunction4 = timingItemContent;
        }
        CollectionWidgets.CollectionWidget(railWidgetData, function110, (Function4) objAsFunction4, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof ExtendedRailWidgetData) {
        ((r1.g0_2) composer).X(1082699899);
        ExtendedRailWidgetData extendedRailWidgetData = (ExtendedRailWidgetData) namWidgetData;
        boolean changed15 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function122 = this.onEffect;
        Object objRememberedValue14 = ((r1.g0_2) composer).L();
        Object objAsFunction10 = objRememberedValue14;
        if (changed15 || objRememberedValue14 == r1.k_2.a) {
          // Both callbacks are ResultDispatcher instances built from onEffect, told apart only by
          // ids 0 and 1. The widget receives them in that order.
          Object resultDispatcher = new ResultDispatcher(function122, 0);
          ((r1.g0_2) composer).i0(resultDispatcher);
          objAsFunction10 = resultDispatcher;
        }
        Function6 function6 = (Function6) objAsFunction10;
        boolean changed16 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function123 = this.onEffect;
        Object objRememberedValue15 = ((r1.g0_2) composer).L();
        Object objAsFunction11 = objRememberedValue15;
        if (changed16 || objRememberedValue15 == r1.k_2.a) {
          Object resultDispatcher2 = new ResultDispatcher(function123, 1);
          ((r1.g0_2) composer).i0(resultDispatcher2);
          objAsFunction11 = resultDispatcher2;
        }
        WidgetSections.NamWidget(extendedRailWidgetData, function6, (Function6) objAsFunction11, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof YearsRailWidgetData) {
        ((r1.g0_2) composer).X(-103569177);
        YearsRailWidgetData yearsRailWidgetData = (YearsRailWidgetData) namWidgetData;
        String strStringResource = UtilityBase.stringResource(R.string.video_hub_archives, composer);
        Object objRememberedFunction = ((r1.g0_2) composer).L();
        // ResultDispatcher0.INSTANCE does not depend on onEffect. It is stored once and replaced
        // only when the slot holds the sentinel.
        if (objRememberedFunction == r1.k_2.a) {
          objRememberedFunction = ResultDispatcher0.INSTANCE;
          ((r1.g0_2) composer).i0(objRememberedFunction);
        }
        Function0 function0 = (Function0) objRememberedFunction;
        boolean changed9 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function112 = this.onEffect;
        Object objRememberedValue8 = ((r1.g0_2) composer).L();
        if (changed9 || objRememberedValue8 == r1.k_2.a) {
          objRememberedValue8 = new ResultDispatcher(function112, 2);
          ((r1.g0_2) composer).i0(objRememberedValue8);
        }
        YearSectionComposables.YearSectionWidget(yearsRailWidgetData, strStringResource, function0, (Function6) objRememberedValue8, composer, 392);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof ApplicationWidgetData) {
        ((r1.g0_2) composer).X(1085328358);
        ApplicationWidgetData applicationWidgetData = (ApplicationWidgetData) namWidgetData;
        boolean changed10 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function113 = this.onEffect;
        NamWidgetData namWidgetData2 = namWidgetData;
        // ClickHandler captures the widget itself, so a different item at this position also
        // rebuilds it, not only a new onEffect.
        boolean invalid = changed10 | ((r1.g0_2) composer).h(namWidgetData2);
        Object objRememberedValue9 = ((r1.g0_2) composer).L();
        Object objAsFunction5 = objRememberedValue9;
        if (invalid || objRememberedValue9 == r1.k_2.a) {
          Object clickHandler = new ClickHandler(function113, applicationWidgetData);
          ((r1.g0_2) composer).i0(clickHandler);
          objAsFunction5 = clickHandler;
        }
        RecommendedVideosWidgets.RecommendedVideosSection(applicationWidgetData, (Function2) objAsFunction5, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof LabelListData) {
        ((r1.g0_2) composer).X(1086001833);
        LabelListData labelListData = (LabelListData) namWidgetData;
        boolean changed11 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function115 = this.onEffect;
        Object objRememberedValue10 = ((r1.g0_2) composer).L();
        Object objAsFunction6 = objRememberedValue10;
        if (changed11 || objRememberedValue10 == r1.k_2.a) {
          Object cta2 = new ActionAdapter(function115, 0);
          ((r1.g0_2) composer).i0(cta2);
          objAsFunction6 = cta2;
        }
        final Function2 function2 = (Function2) objAsFunction6;
        boolean changed12 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function116 = this.onEffect;
        Object objRememberedValue11 = ((r1.g0_2) composer).L();
        Object objAsFunction7 = objRememberedValue11;
        if (changed12 || objRememberedValue11 == r1.k_2.a) {
          Object pipelineLambda = new PipelineLambda(function116, 1);
          ((r1.g0_2) composer).i0(pipelineLambda);
          objAsFunction7 = pipelineLambda;
        }
        MomentsWidgets.MomentsWidget(labelListData, function2, (Function1) objAsFunction7, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else if (namWidgetData instanceof CircleLabelListData) {
        ((r1.g0_2) composer).X(1086574713);
        CircleLabelListData circleLabelListData = (CircleLabelListData) namWidgetData;
        boolean changed13 = ((r1.g0_2) composer).f(this.onEffect);
        Function1 function118 = this.onEffect;
        Object objRememberedValue12 = ((r1.g0_2) composer).L();
        Object objAsFunction8 = objRememberedValue12;
        if (changed13 || objRememberedValue12 == r1.k_2.a) {
          Object adapter = new ActionAdapter(function118, 1);
          ((r1.g0_2) composer).i0(adapter);
          objAsFunction8 = adapter;
        }
        StoriesWidgets.StoriesWidget(circleLabelListData, (Function2) objAsFunction8, composer, 8);
        ((r1.g0_2) composer).p(false);
      } else {
        // Types not listed above render no widget but still get the bottom spacer below.
        if (namWidgetData instanceof BulletDescriptionData) {
          ((r1.g0_2) composer).X(1086978364);
          BulletDescriptionData bulletDescriptionData = (BulletDescriptionData) namWidgetData;
          boolean changed14 = ((r1.g0_2) composer).f(this.onEffect);
          Function1 function120 = this.onEffect;
          Object objRememberedValue13 = ((r1.g0_2) composer).L();
          Object objAsFunction9 = objRememberedValue13;
          if (changed14 || objRememberedValue13 == r1.k_2.a) {
            Object pipelineLambda2 = new PipelineLambda(function120, 2);
            ((r1.g0_2) composer).i0(pipelineLambda2);
            objAsFunction9 = pipelineLambda2;
          }
          NamWidgetRenderer.renderWidget(bulletDescriptionData, (Function1) objAsFunction9, composer, 8);
        } else {
          ((r1.g0_2) composer).X(1063036506);
        }
        ((r1.g0_2) composer).p(false);
      }
      // Bottom spacer height is IconSpacing when the position equals
      // UtilityBase.lastIndexOf(allowedTypes). Otherwise it is IconSize, or 0 for
      // DefaultWidgetData.
      l0.f_2.g(l0.j2_2.e(modifier, iIntValue == UtilityBase.lastIndexOf(this.allowedTypes) ? Dimens.IconSpacing : !(namWidgetData instanceof DefaultWidgetData) ? Dimens.IconSize : 0), composer);
      ((r1.g0_2) composer).p(false);
    } else {
      ((r1.g0_2) composer).R();
    }
    return Unit.INSTANCE;
  }
}
