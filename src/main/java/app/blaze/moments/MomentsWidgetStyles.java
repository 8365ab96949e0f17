/*
 * Builds the style objects for a moments widget. createIxneRenStyle returns a base style with one
 * bold font set on heading and body text. createMomentsWidgetLayout picks a grid or row layout
 * preset, caps the grid at six items, and passes the preset to applyLayoutStyles, which changes it
 * in place. applyLayoutStyles sets the item count, spacing and margins, the read and unread title
 * text, image corners and borders, and the status indicator. It needs a live composer: one theme
 * colour is read through it, and each step is wrapped in a composer group.
 */
package app.blaze.moments;

import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle;
import com.ixsafen.fenrinex.style.shared.models.BlazeDp;
import com.ixsafen.fenrinex.style.shared.models.BlazeInsets;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageContainerBorderStateStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageContainerBorderStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStatusIndicatorStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemTextStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemTitleStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout;
import com.fennovex.officialmotogp.R;

import app.coroutine3.LocalThemeColors;
import app.coroutine3.TextStyleSet;

import app.graphics.ShapeDefaults;

import app.theme2.ThemeColors;

import app.compose.ComposerImpl;
import app.compose.Composer;

public abstract class MomentsWidgetStyles {

    /**
     * Starts from the base style and sets only the heading and body fonts, both to the same bold
     * font resource. Every other base setting is kept.
     */
    public static final BlazeIxneRenStyle createIxneRenStyle() {
        BlazeIxneRenStyle style = BlazeIxneRenStyle.Companion.base();
        style.getHeadingText().setFontResId(Integer.valueOf(R.font.motogp_text_bold));
        style.getBodyText().setFontResId(Integer.valueOf(R.font.motogp_text_bold));
        return style;
    }

    /**
     * Each branch opens its own composer group and closes it before the layout is returned. Both
     * branches pass defaults = 1, so bit 0 is set and bit 1 is clear: the non-centred style is
     * used and maxItems is kept.
     */
    public static final BlazeWidgetLayout createMomentsWidgetLayout(boolean twoColumns, Integer maxItems, Composer composer, int changed) {
        BlazeWidgetLayout layout;
        if (twoColumns) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(1566515775);
            layout = BlazeWidgetLayout.Presets.MomentsWidget.Grid.INSTANCE.getTwoColumnsVerticalRectangles();
            // the grid shows at most six items
            Integer num = maxItems != null ? Integer.valueOf(maxItems.intValue() <= 6 ? maxItems.intValue() : 6)
                    : null;
            // Examples: maxItems 9 becomes 6, 4 stays 4, and null stays null, in which case
            // applyLayoutStyles sets a null count.
            applyLayoutStyles(layout, num, composer, 1);
            composerImpl.endGroup(false);
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(1566805625);
            layout = BlazeWidgetLayout.Presets.MomentsWidget.Row.INSTANCE.getVerticalAnimatedThumbnailsRectangles();
            // The row preset gets maxItems with no cap.
            applyLayoutStyles(layout, maxItems, composer, 1);
            composerImpl.endGroup(false);
        }

        return layout;
    }

    /**
     * defaults is a bit set. Bit 0 (value 1) selects the non-centred style, and bit 1 (value 2)
     * replaces maxDisplayItemsCount with null. For example, defaults = 1 gives centered 0 and
     * keeps the count, while defaults = 3 gives centered 0 and a null count.
     */
    public static final void applyLayoutStyles(BlazeWidgetLayout layout, Integer maxDisplayItemsCount, Composer composer, int defaults) {
        // Both status indicator states share this corner radius ratio.
        Float cornerRadiusRatio = 50.0F;
        Integer fontResId = R.font.motogp_text_bold;
        // bit 0 of defaults turns the centred title style off
        int centered;
        if ((defaults & 1) != 0) {
            centered = 0;
        } else {
            centered = 1;
        }
        Integer maxItems = (defaults & 2) != 0 ? null : maxDisplayItemsCount;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This outer group is closed by the last endGroup in the method. The two nested groups
        // opened below close after the unread and the read title styles. Keep every startGroup
        // paired with an endGroup when you add steps.
        composerImpl.startGroup(2114890414);
        layout.setMaxDisplayItemsCount(maxItems);
        layout.setHorizontalItemsSpacing(new BlazeDp(4));
        BlazeInsets margins = layout.getMargins();
        margins.setStart(new BlazeDp(16));
        margins.setEnd(new BlazeDp(16));
        composerImpl.startGroup(2114894865);
        BlazeWidgetItemTitleStyle title = layout.getWidgetItemStyle().getTitle();
        int maxLines;
        // Centred titles get 2 lines and non-centred titles get 3. The read and unread title
        // states use the same value.
        if (centered != 0) {
            maxLines = 2;
        } else {
            maxLines = 3;
        }
        composerImpl.startGroup(2114899811);
        BlazeWidgetItemTextStyle unreadState = title.getUnreadState();
        int unreadColor;
        // Only the centred case reads its colour through composer.consume from LocalThemeColors.
        // The other branch still opens and closes an empty group, then uses fixed white.
        if (centered != 0) {
            composerImpl.startGroup(-85891042);
            unreadColor = ShapeDefaults.toArgb(((TextStyleSet) composerImpl.consume(LocalThemeColors.LOCAL)).textColor);
            composerImpl.endGroup(false);
        } else {
            composerImpl.startGroup(-85889762);
            composerImpl.endGroup(false);
            unreadColor = ShapeDefaults.toArgb(ThemeColors.ColorWhite);
        }
        unreadState.setTextColor(unreadColor);
        unreadState.setTextSize(12.0F);
        unreadState.setLineHeight(new BlazeDp(13));
        unreadState.setMaxLines(maxLines);
        // The centered flag itself, 0 or 1, is passed as the gravity value.
        unreadState.setGravity(centered);
        unreadState.setFontResId(fontResId);
        composerImpl.endGroup(false);
        BlazeWidgetItemTextStyle readState = title.getReadState();
        // The read title colour is muted when centred and white otherwise. Its size, line height,
        // lines and font match the unread state.
        readState.setTextColor(ShapeDefaults.toArgb(centered != 0 ? ThemeColors.ColorMuted : ThemeColors.ColorWhite));
        readState.setTextSize(12.0F);
        readState.setLineHeight(new BlazeDp(13));
        readState.setMaxLines(maxLines);
        readState.setGravity(centered);
        readState.setFontResId(fontResId);
        composerImpl.endGroup(false);
        BlazeWidgetItemImageStyle image = layout.getWidgetItemStyle().getImage();
        // Only non-centred images get an 8dp corner radius. Centred images keep the preset's
        // radius.
        if (centered == 0) {
            image.setCornerRadius(new BlazeDp(8));
        }
        BlazeWidgetItemImageContainerBorderStyle border = image.getBorder();
        BlazeWidgetItemImageContainerBorderStateStyle borderUnreadState = border.getUnreadState();
        borderUnreadState.setWidth(new BlazeDp(2));
        borderUnreadState.setMargin(new BlazeDp(4));
        // Unread and live-unread borders use highlight, and read and live-read borders use muted.
        // All four borders are 2dp wide with a 4dp margin.
        long highlight = ThemeColors.ColorHighlight;
        borderUnreadState.setColor(ShapeDefaults.toArgb(highlight));
        BlazeWidgetItemImageContainerBorderStateStyle borderReadState = border.getReadState();
        borderReadState.setWidth(new BlazeDp(2));
        borderReadState.setMargin(new BlazeDp(4));
        long muted = ThemeColors.ColorMuted;
        borderReadState.setColor(ShapeDefaults.toArgb(muted));
        BlazeWidgetItemImageContainerBorderStateStyle liveUnreadState = border.getLiveUnreadState();
        liveUnreadState.setWidth(new BlazeDp(2));
        liveUnreadState.setMargin(new BlazeDp(4));
        liveUnreadState.setColor(ShapeDefaults.toArgb(highlight));
        BlazeWidgetItemImageContainerBorderStateStyle liveReadState = border.getLiveReadState();
        liveReadState.setWidth(new BlazeDp(2));
        liveReadState.setMargin(new BlazeDp(4));
        liveReadState.setColor(ShapeDefaults.toArgb(muted));
        BlazeWidgetItemStatusIndicatorStyle statusIndicator = layout.getWidgetItemStyle().getStatusIndicator();
        // In centred mode only, the indicator sits at centre-x, bottom-to-bottom, with all margins
        // at zero except a bottom margin of -4dp.
        if (centered != 0) {
            statusIndicator.getMargins().setStart(new BlazeDp(0));
            statusIndicator.getMargins().setTop(new BlazeDp(0));
            statusIndicator.getMargins().setEnd(new BlazeDp(0));
            statusIndicator.getMargins().setBottom(new BlazeDp(-4));
            statusIndicator.getPosition().setXPosition(BlazeObjectXPosition.CENTER_X);
            statusIndicator.getPosition().setYPosition(BlazeObjectYPosition.BOTTOM_TO_BOTTOM);
        }
        // The top and bottom padding are zeroed in both modes.
        BlazeInsets padding = statusIndicator.getPadding();
        padding.setTop(new BlazeDp(0));
        padding.setBottom(new BlazeDp(0));
        // The unread and live-unread indicator states are set up the same way: highlight
        // background and border, a 2dp border, and white 12sp text with a 14dp line height in the
        // shared font.
        BlazeWidgetItemStatusIndicatorStateStyle indicatorUnreadState = statusIndicator.getUnreadState();
        indicatorUnreadState.setCornerRadiusRatio(cornerRadiusRatio);
        indicatorUnreadState.setBackgroundColor(ShapeDefaults.toArgb(highlight));
        indicatorUnreadState.setBorderColor(ShapeDefaults.toArgb(highlight));
        indicatorUnreadState.setBorderWidth(new BlazeDp(2));
        BlazeWidgetItemTextStyle textStyle = indicatorUnreadState.getTextStyle();
        long white = ThemeColors.ColorWhite;
        textStyle.setTextColor(ShapeDefaults.toArgb(white));
        textStyle.setTextSize(12.0F);
        textStyle.setLineHeight(new BlazeDp(14));
        textStyle.setFontResId(fontResId);
        BlazeWidgetItemStatusIndicatorStateStyle indicatorLiveUnreadState = statusIndicator.getLiveUnreadState();
        indicatorLiveUnreadState.setCornerRadiusRatio(cornerRadiusRatio);
        indicatorLiveUnreadState.setBackgroundColor(ShapeDefaults.toArgb(highlight));
        indicatorLiveUnreadState.setBorderColor(ShapeDefaults.toArgb(highlight));
        indicatorLiveUnreadState.setBorderWidth(new BlazeDp(2));
        BlazeWidgetItemTextStyle liveTextStyle = indicatorLiveUnreadState.getTextStyle();
        liveTextStyle.setTextColor(ShapeDefaults.toArgb(white));
        liveTextStyle.setTextSize(12.0F);
        liveTextStyle.setLineHeight(new BlazeDp(14));
        liveTextStyle.setFontResId(fontResId);
        composerImpl.endGroup(false);
    }
}
