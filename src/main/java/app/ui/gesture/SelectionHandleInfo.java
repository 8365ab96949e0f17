/*
 * Value type describing one selection handle: which handle it is, its packed position, its anchor,
 * and whether it is visible. equals and hashCode cover all four fields, and the position is
 * compared and printed through DurationValue's packed helpers.
 */
package app.ui.gesture;

import animation.HashHelper;
import app.coroutine2.SqlBuilder;
import app.flow.SelectionHandle;
import app.geometry.DurationValue;

public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    public final long position;
    public final KeyListener anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle handle, long position, KeyListener anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Handle and anchor are compared with ==, so two infos match only when they share the same
        // handle and anchor objects.
        return (other instanceof SelectionHandleInfo) && this.handle == ((SelectionHandleInfo) other).handle && DurationValue.equalsPacked(this.position, ((SelectionHandleInfo) other).position) && this.anchor == ((SelectionHandleInfo) other).anchor && this.visible == ((SelectionHandleInfo) other).visible;
    }

    @Override
    public final int hashCode() {
        // The hash dereferences anchor and handle, so both must be non-null. Each step folds the
        // running value by 31 before adding the next field.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashHelper.combine(this.handle.hashCode() * 31, this.position, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder $this$append$iv = new StringBuilder("SelectionHandleInfo(handle=");
        $this$append$iv.append(this.handle);
        $this$append$iv.append(", position=");
        $this$append$iv.append((Object) DurationValue.formatPacked(this.position));
        $this$append$iv.append(", anchor=");
        $this$append$iv.append(this.anchor);
        $this$append$iv.append(", visible=");
        return SqlBuilder.appendBoolean($this$append$iv, this.visible, ')');
    }
}
