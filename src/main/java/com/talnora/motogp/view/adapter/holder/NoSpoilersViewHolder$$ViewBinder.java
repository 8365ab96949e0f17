/*
 * Binds a NoSpoilersViewHolder to its event item layout. The event name, date, detail layout and
 * flag image are required, and bind throws if any is missing. The four day columns and the video
 * list use findOptionalView, so a layout without them leaves those fields null. No click handlers
 * are attached, and unbind clears all nine fields.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class NoSpoilersViewHolder$$ViewBinder<T extends NoSpoilersViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_spoiler_event_name, "field 'eventName'");
    holder.eventName = finder.castView(view, R.id.no_spoiler_event_name, "field 'eventName'");
    view = finder.findRequiredView(source, R.id.no_spoiler_start_end_date, "field 'eventDate'");
    holder.eventDate = finder.castView(view, R.id.no_spoiler_start_end_date, "field 'eventDate'");
    view = finder.findRequiredView(source, R.id.no_spoiler_event_detail, "field 'eventDetailLinearLayout'");
    holder.eventDetailLinearLayout = finder.castView(view, R.id.no_spoiler_event_detail, "field 'eventDetailLinearLayout'");
    view = finder.findRequiredView(source, R.id.no_spoiler_flag_image, "field 'flagImage'");
    holder.flagImage = finder.castView(view, R.id.no_spoiler_flag_image, "field 'flagImage'");
    // findOptionalView returns null when the id is absent, and castView passes that null through.
    // The description is null because a missing view here is not an error.
    view = finder.findOptionalView(source, R.id.no_spoiler_detail_day_column_one, null);
    holder.dayColumnOne = finder.castView(view, R.id.no_spoiler_detail_day_column_one, "field 'dayColumnOne'");
    view = finder.findOptionalView(source, R.id.no_spoiler_detail_day_column_two, null);
    holder.dayColumnTwo = finder.castView(view, R.id.no_spoiler_detail_day_column_two, "field 'dayColumnTwo'");
    view = finder.findOptionalView(source, R.id.no_spoiler_detail_day_column_three, null);
    holder.dayColumnThree = finder.castView(view, R.id.no_spoiler_detail_day_column_three, "field 'dayColumnThree'");
    view = finder.findOptionalView(source, R.id.no_spoiler_detail_day_column_four, null);
    holder.dayColumnFour = finder.castView(view, R.id.no_spoiler_detail_day_column_four, "field 'dayColumnFour'");
    view = finder.findOptionalView(source, R.id.no_spoiler_video_list, null);
    holder.videoList = finder.castView(view, R.id.no_spoiler_video_list, "field 'videoList'");
  }

  @Override public void unbind(T holder) {
    holder.eventName = null;
    holder.eventDate = null;
    holder.eventDetailLinearLayout = null;
    holder.flagImage = null;
    holder.dayColumnOne = null;
    holder.dayColumnTwo = null;
    holder.dayColumnThree = null;
    holder.dayColumnFour = null;
    holder.videoList = null;
  }
}
