/*
 * Positions a magnifier popup at the anchor's top-left, plus the rounded current center, plus an
 * alignment offset for the popup size. It remembers the last center it used and falls back to it
 * when the provider reports the unspecified marker. Because lastCenter starts at 0, an unspecified
 * first center places the popup at the top-left plus alignment.
 */
package app.ui.gesture;

import app.compat.PlatformHelpers;
import app.popup.PositionProvider;
import app.ui.LayoutAlignment;
import app.units.IntBounds;
import app.units.LayoutDirectionValue;
import app.units.TextUnitValue;

public final class MagnifierPositionProvider implements PositionProvider {
    public final LayoutAlignment magnifierPosition;
    public final CenterProvider centerProvider;
    public long lastCenter;

    public MagnifierPositionProvider(LayoutAlignment magnifierPosition, CenterProvider centerProvider) {
        this.magnifierPosition = magnifierPosition;
        this.centerProvider = centerProvider;
        this.lastCenter = 0L;
    }

    @Override
    public final long calculatePosition(IntBounds anchorBounds, long windowSize, LayoutDirectionValue layoutDirection, long popupContentSize) {
        long center = this.centerProvider.getCenter();
        // Fall back to the last known center while the current one is unspecified
        if ((9223372034707292159L & center) == 9205357640488583168L) {
            center = this.lastCenter;
        }
        // The center is stored on every call so the fallback always holds the most recently used
        // value.
        this.lastCenter = center;
        // The popup content size is aligned against a space size of 0, with layout direction
        // applied.
        long alignment = this.magnifierPosition.align(popupContentSize, 0L, layoutDirection);
        return TextUnitValue.plus(TextUnitValue.plus(anchorBounds.getTopLeft(), PlatformHelpers.roundSize(center)), alignment);
    }
}
