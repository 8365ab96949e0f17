/*
 * Contract for one filter on the video screen: its underlying filter, id, items, query, and
 * visibility, enabled and selection flags. withSelected gives back a filter with the selection
 * flag set as asked. The Companion constant exposes the shared FilterMappers instance.
 */
package rennovan;

import app.placeholder.Placeholder;

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VideoFilter {

    /**
     * Interface constants are implicitly static and final; this one only holds
     * FilterMappers.INSTANCE.
     */
    @NotNull
    public static final FilterMappers Companion = FilterMappers.INSTANCE;

    public abstract MotoGpFilter getFilter();

    public abstract VideoFilterId getId();

    public abstract List getItems();

    public abstract Placeholder getQuery();

    public abstract boolean isEnabled();

    public abstract boolean isSelected();

    public abstract boolean isVisible();

    /**
     * Returns a VideoFilter with the given selection flag; whether it is a new object depends on
     * the implementation.
     */
    public abstract VideoFilter withSelected(boolean z);
}
