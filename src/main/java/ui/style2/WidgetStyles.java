/*
 * Builds widget layout styles from fixed dp sizes, ratios and StyleColors colors.
 * createDefaultWidgetLayout assembles the whole tree from the bottom up: border states, image,
 * title, status indicator, badge and duration styles all feed one BlazeWidgetItemStyle, which the
 * returned BlazeWidgetLayout wraps. The other three factories each build a new default layout
 * first and then change a few properties on it. The only input read at runtime is the FenriNex
 * application, which chooses one animated thumbnail value.
 */
package ui.style2;

import android.app.Application;
import android.view.Gravity;

import app.util2.CoroutineUtils;

import com.ixsafen.fenrinex.extentions.ParcelableExtensionKt;
import com.ixsafen.fenrinex.shared.FenriNex;
import com.ixsafen.fenrinex.style.shared.models.BlazeDp;
import com.ixsafen.fenrinex.style.shared.models.BlazeInsets;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectPositioning;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemBadgeStateStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemBadgeStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemDurationElementStateStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemDurationElementStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageAnimatedThumbnailStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageContainerBorderStateStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageContainerBorderStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageGradientOverlayStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStatusIndicatorStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemTextStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemTitleStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout;
import com.fennovex.officialmotogp.R;

import app.sdk.internal.ActivityUtils;

public abstract class WidgetStyles {

    /**
     * Replaces the default 2f / 3f values on the layout item and the image with 1.7777778f,
     * setting both so the two stay equal, and switches to a custom thumbnail and a centered image.
     */
    public static BlazeWidgetLayout createImageWidgetLayout() {
        BlazeWidgetLayout layout = createDefaultWidgetLayout();
        layout.setItemRatio(1.7777778f);
        BlazeWidgetItemImageStyle image = layout.getWidgetItemStyle().getImage();
        image.setRatio(1.7777778f);
        image.setThumbnailType(BlazeWidgetItemImageStyle.BlazeThumbnailType.CUSTOM);
        image.setPosition(BlazeWidgetItemImageStyle.BlazeImagePosition.Center);
        return layout;
    }

    public static BlazeWidgetLayout createDefaultWidgetLayout() {
        // All four border states use the same constructor values and differ only in the color set
        // afterwards.
        BlazeWidgetItemImageContainerBorderStateStyle unselectedDeactivatedState = new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        unselectedDeactivatedState.setColor(StyleColors.liveIndicatorDimmedColor);

        BlazeWidgetItemImageContainerBorderStateStyle
                unselectedActiveState = new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        unselectedActiveState.setColor(StyleColors.liveIndicatorColor);

        BlazeWidgetItemImageContainerBorderStateStyle selectedActiveState = new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        selectedActiveState.setColor(StyleColors.newIndicatorColor);

        BlazeWidgetItemImageContainerBorderStateStyle selectedDeactivatedState = new BlazeWidgetItemImageContainerBorderStateStyle(true, 0, new BlazeDp(4), new BlazeDp(2));
        selectedDeactivatedState.setColor(StyleColors.borderColor);

        // The states are passed as unselectedActive, unselectedDeactivated, selectedDeactivated,
        // selectedActive, not in the order they were built, so the constructor's parameter order
        // decides which color shows for which state.
        BlazeWidgetItemImageContainerBorderStyle border = new BlazeWidgetItemImageContainerBorderStyle(false, unselectedActiveState, unselectedDeactivatedState, selectedDeactivatedState, selectedActiveState);

        // Checked for null below, before it reaches ActivityUtils.isLowEndDevice.
        Application application = FenriNex.INSTANCE.getApplication$fenrinex_release();

        // The overlay color multiplies the float returned by CoroutineUtils.clamp by 255 and
        // truncates it to an int, so 0.8 gives 204; the shift then puts that value in the top
        // byte, which gives 0xCC000000 with the lower 24 bits zero. The animated thumbnail value
        // is 0.15 only when application is non-null and isLowEndDevice returns true, and 0.3
        // otherwise, including when application is null.
        BlazeWidgetItemImageStyle widgetImageStyle = new BlazeWidgetItemImageStyle(BlazeWidgetItemImageStyle.BlazeImagePosition.TopCenter, null, null, 2f / 3f, border, BlazeWidgetItemImageStyle.BlazeThumbnailType.VERTICAL_TWO_BY_THREE, new BlazeDp(8), null,
                new BlazeInsets(new BlazeDp(2), new BlazeDp(2), new BlazeDp(2), new BlazeDp(2)),
                // Black with 80% alpha
                new BlazeWidgetItemImageGradientOverlayStyle(true, (int) (CoroutineUtils.clamp(0.8f, 0.0f, 1.0f) * 255) << 24, 0, BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.BOTTOM),
                new BlazeWidgetItemImageAnimatedThumbnailStyle(false, application != null && ActivityUtils.isLowEndDevice(application) ? 0.15f : 0.3f));

        // Gravity.LEFT | Gravity.START equals Gravity.START, because START already holds LEFT's
        // bits plus the relative-direction flag.
        BlazeWidgetItemTextStyle baseTitleStyle = new BlazeWidgetItemTextStyle(null, null, StyleColors.titleTextColor, 14f, null, 3, Gravity.LEFT | Gravity.START);

        // Each of the two title text slots gets its own blazeDeepCopy result instead of
        // baseTitleStyle itself.
        BlazeWidgetItemTitleStyle widgetTitleStyle = new BlazeWidgetItemTitleStyle(
                true,
                new BlazeObjectPositioning(BlazeObjectXPosition.START_TO_START, BlazeObjectYPosition.BOTTOM_TO_BOTTOM),
                new BlazeInsets(new BlazeDp(8), new BlazeDp(8), new BlazeDp(8), new BlazeDp(8)),
                ParcelableExtensionKt.blazeDeepCopy(baseTitleStyle),
                ParcelableExtensionKt.blazeDeepCopy(baseTitleStyle)
        );

        // Each status indicator state starts from its own a_2.a() result and is then given its own
        // color and text.
        BlazeWidgetItemStatusIndicatorStateStyle newStyle = BlazeWidgetItemStatusIndicatorStateStyle.a_2.a();
        newStyle.setBackgroundColor(StyleColors.newIndicatorColor);
        newStyle.setText("NEW");

        BlazeWidgetItemStatusIndicatorStateStyle hiddenStyle = BlazeWidgetItemStatusIndicatorStateStyle.a_2.a();
        hiddenStyle.setBackgroundColor(StyleColors.hiddenIndicatorColor);
        hiddenStyle.setText("");
        // Only the hidden state is made invisible, and its text is also empty.
        hiddenStyle.setVisible(false);

        BlazeWidgetItemStatusIndicatorStateStyle liveDeactivatedStyle = BlazeWidgetItemStatusIndicatorStateStyle.a_2.a();
        liveDeactivatedStyle.setBackgroundColor(StyleColors.liveIndicatorDimmedColor);
        liveDeactivatedStyle.setText("LIVE");

        BlazeWidgetItemStatusIndicatorStateStyle liveActiveStyle = BlazeWidgetItemStatusIndicatorStateStyle.a_2.a();
        liveActiveStyle.setBackgroundColor(StyleColors.liveIndicatorColor);
        liveActiveStyle.setText("LIVE");

        // States are passed as liveActive, liveDeactivated, new, hidden, and the constructor's
        // parameter order maps them, so reordering them swaps colors and labels.
        BlazeWidgetItemStatusIndicatorStyle widgetStatusIndicatorStyle = new BlazeWidgetItemStatusIndicatorStyle(
                new BlazeObjectPositioning(BlazeObjectXPosition.START_TO_START, BlazeObjectYPosition.TOP_TO_TOP),
                true,
                new BlazeInsets(new BlazeDp(8), new BlazeDp(8), new BlazeDp(0), new BlazeDp(0)),
                new BlazeInsets(new BlazeDp(8), new BlazeDp(3), new BlazeDp(8), new BlazeDp(3)),
                liveActiveStyle,
                liveDeactivatedStyle,
                newStyle,
                hiddenStyle
        );

        // These four badge states are left exactly as returned, and the badge style receives false
        // as its first argument.
        BlazeWidgetItemBadgeStateStyle muteActiveStateStyle = BlazeWidgetItemBadgeStateStyle.a_2.a();
        BlazeWidgetItemBadgeStateStyle unmuteActiveStateStyle = BlazeWidgetItemBadgeStateStyle.a_2.a();

        BlazeWidgetItemBadgeStateStyle muteDeactivatedStateStyle = BlazeWidgetItemBadgeStateStyle.a_2.a();
        BlazeWidgetItemBadgeStateStyle unmuteDeactivatedStateStyle = BlazeWidgetItemBadgeStateStyle.a_2.a();


        BlazeWidgetItemBadgeStyle widgetBadgeStyle = new BlazeWidgetItemBadgeStyle(
                false,
                new BlazeObjectPositioning(BlazeObjectXPosition.START_TO_START, BlazeObjectYPosition.TOP_TO_TOP),
                new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0)),
                new BlazeInsets(new BlazeDp(6), new BlazeDp(4), new BlazeDp(6), new BlazeDp(4)),
                muteActiveStateStyle,
                unmuteActiveStateStyle,
                muteDeactivatedStateStyle,
                unmuteDeactivatedStateStyle
        );


        // Anchored END_TO_END and TOP_TO_TOP, opposite the status indicator's start-side anchor,
        // and its four state styles are separate a_2.a() results with no changes.
        BlazeWidgetItemDurationElementStyle widgetDurationElementStyle = new BlazeWidgetItemDurationElementStyle(
                true,
                new BlazeObjectPositioning(BlazeObjectXPosition.END_TO_END, BlazeObjectYPosition.TOP_TO_TOP),
                new BlazeInsets(new BlazeDp(0), new BlazeDp(8), new BlazeDp(8), new BlazeDp(0)),
                new BlazeInsets(new BlazeDp(8), new BlazeDp(3), new BlazeDp(8), new BlazeDp(3)),
                new BlazeWidgetItemDurationElementStyle.BlazeWidgetItemDurationElementIconStyle(R.drawable.blaze_drawable_ic_widget_duration, BlazeWidgetItemDurationElementStyle.BlazeWidgetItemDurationElementIconStyle.BlazeIconPositioning.START, null),
                BlazeWidgetItemDurationElementStateStyle.a_2.a(),
                BlazeWidgetItemDurationElementStateStyle.a_2.a(),
                BlazeWidgetItemDurationElementStateStyle.a_2.a(),
                BlazeWidgetItemDurationElementStateStyle.a_2.a());

        // Only this item style receives the sub-styles built above, so later changes go through
        // the returned layout's getters, as createImageWidgetLayout does.
        BlazeWidgetItemStyle widgetItemAppearance = new BlazeWidgetItemStyle(
                widgetTitleStyle, widgetStatusIndicatorStyle, 0,
                new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0)),
                new BlazeDp(5),
                0f,
                widgetImageStyle,
                widgetBadgeStyle,
                widgetDurationElementStyle);

        // createSingleItemLayout and createCompactLayout replace these 16 and 0 dp margins with
        // all zeros.
        return new BlazeWidgetLayout(new BlazeDp(8), new BlazeDp(8), 2f / 3f,
                new BlazeInsets(new BlazeDp(16), new BlazeDp(0), new BlazeDp(16), new BlazeDp(0)),
                0, null, widgetItemAppearance);
    }

    /**
     * Applies the image layout's ratio and thumbnail changes, caps the display at one item and
     * zeroes the margins.
     */
    public static BlazeWidgetLayout createSingleItemLayout() {
        BlazeWidgetLayout widgetLayout = createImageWidgetLayout();
        widgetLayout.setMaxDisplayItemsCount(1);
        widgetLayout.setMargins(new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0)));
        return widgetLayout;
    }

    /**
     * Makes the same one-item, zero-margin changes as createSingleItemLayout, but on the default
     * layout, so the image keeps the 2f / 3f ratio and the VERTICAL_TWO_BY_THREE thumbnail.
     */
    public static BlazeWidgetLayout createCompactLayout() {
        BlazeWidgetLayout widgetLayout = createDefaultWidgetLayout();
        widgetLayout.setMaxDisplayItemsCount(1);
        widgetLayout.setMargins(new BlazeInsets(new BlazeDp(0), new BlazeDp(0), new BlazeDp(0), new BlazeDp(0)));

        return widgetLayout;
    }

}
