/*
 * Turns a list index, or for kind 3 a notification record, into a key drawn from the stored list;
 * kind picks the element type and how the key is formed.
 */
package app.home.widgets;

import com.onesignal.notifications.internal.data.impl.b_2$q;

import app.collections3.GpEntity;

import app.content4.ContentEntity;
import app.content4.PromoEntity;
import app.content4.VideoEntity;

import app.dorrolin.filter.FilterElement;
import app.dorrolin.filter.LocationFilter;

import app.videoplayer.tabs.VideoPlayerWithModelTab;

import java.util.List;

import kotlin.jvm.functions.Function1;

import notifications.NotificationRecord;

public final class KeyMapper implements Function1 {
    public final List list;
    public final int kind;

    public KeyMapper(List list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 add the index to the element's hashCode, so an element hashing to
                // 100 at index 3 yields 103.
                int intValue = ((Integer) input).intValue();
                return Integer.valueOf(((ContentEntity) this.list.get(intValue)).hashCode() + intValue);
            case 1:
                int intValue2 = ((Integer) input).intValue();
                return Integer.valueOf(((ContentEntity) this.list.get(intValue2)).hashCode() + intValue2);
            case 2:
                int intValue3 = ((Integer) input).intValue();
                return Integer.valueOf(((ContentEntity) this.list.get(intValue3)).hashCode() + intValue3);
            case 3:
                // Kind 3 passes the whole list and the record to b_2$q.e and returns its result
                // unchanged.
                return b_2$q.e(this.list, (NotificationRecord) input);
            case 4:
                // Kinds 4 to 7 return the element's id, read through promoData for kind 6; an
                // index outside the list makes List.get throw IndexOutOfBoundsException.
                return ((LocationFilter) (FilterElement) this.list.get(((Integer) input).intValue())).id;
            case 5:
                return ((PromoEntity) this.list.get(((Integer) input).intValue())).id;
            case 6:
                return ((GpEntity) this.list.get(((Integer) input).intValue())).promoData.id;
            case 7:
                return ((VideoEntity) this.list.get(((Integer) input).intValue())).id;
            default:
                // Every other kind uses the element's hashCode alone, without adding the index.
                return Integer.valueOf(((VideoPlayerWithModelTab) this.list.get(((Integer) input).intValue())).hashCode());
        }
    }
}
