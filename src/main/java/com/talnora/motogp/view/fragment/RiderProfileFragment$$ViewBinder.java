/*
 * Connects RiderProfileFragment's fields and click handlers to the views of an inflated layout.
 * bind looks up each view id through the supplied Finder. Where a field's declared type is
 * narrower than View, it casts the view to that type, then writes it straight into the target's
 * field. Four further ids get click listeners that forward to fragment methods. unbind later nulls
 * the same fields so the fragment stops referencing the views. bind must run before any fragment
 * code touches these fields, and unbind reverses only the field writes, not the listeners.
 */
package com.talnora.motogp.view.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;

/**
 * Works on RiderProfileFragment or a subclass and writes the fragment's fields directly, so those
 * fields have to stay non-private and in this package.
 */
public class RiderProfileFragment$$ViewBinder<T extends RiderProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // content is declared as a plain View, so no cast step is needed. The third argument only
    // feeds the error text when the id is absent.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    // This is the only optional lookup. A layout without this id yields null instead of an
    // exception, which is why the fragment's tablet tab listener null-checks profile_content
    // before toggling it.
    view = finder.findOptionalView(source, R.id.rider_profile_tab_content, null);
    target.profile_content = view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progress'");
    // castView converts the view to the field's declared type, ProgressBar here, and reports the
    // same field description if the view is of another type.
    target.progress = finder.castView(view, R.id.progress_bar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.rider_image, "field 'riderImage'");
    target.riderImage = finder.castView(view, R.id.rider_image, "field 'riderImage'");
    view = finder.findRequiredView(source, R.id.rider_dorsal_image, "field 'dorsalImage'");
    target.dorsalImage = finder.castView(view, R.id.rider_dorsal_image, "field 'dorsalImage'");
    view = finder.findRequiredView(source, R.id.rider_helmet_image, "field 'helmetImage'");
    target.helmetImage = finder.castView(view, R.id.rider_helmet_image, "field 'helmetImage'");
    view = finder.findRequiredView(source, R.id.rider_nation_flag, "field 'nationFlag'");
    target.nationFlag = finder.castView(view, R.id.rider_nation_flag, "field 'nationFlag'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_name, "field 'fullName'");
    target.fullName = finder.castView(view, R.id.tv_rider_profile_name, "field 'fullName'");
    view = finder.findRequiredView(source, R.id.rider_profile_bike_container, "field 'bikeImageContainer'");
    // Stored uncast because the field is declared as View. Both tab listeners toggle its
    // visibility.
    target.bikeImageContainer = view;
    view = finder.findRequiredView(source, R.id.tv_rider_profile_bike, "field 'bike'");
    target.bike = finder.castView(view, R.id.tv_rider_profile_bike, "field 'bike'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_team_name, "field 'team'");
    target.team = finder.castView(view, R.id.tv_rider_profile_team_name, "field 'team'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_born, "field 'birthInfo'");
    target.birthInfo = finder.castView(view, R.id.tv_rider_profile_born, "field 'birthInfo'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_height, "field 'height'");
    target.height = finder.castView(view, R.id.tv_rider_profile_height, "field 'height'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.tv_rider_profile_weight, "field 'weight'");
    view = finder.findRequiredView(source, R.id.rider_profile_classification_year, "field 'championshipYear'");
    target.championshipYear = finder.castView(view, R.id.rider_profile_classification_year, "field 'championshipYear'");
    view = finder.findRequiredView(source, R.id.rider_profile_position, "field 'position'");
    target.position = finder.castView(view, R.id.rider_profile_position, "field 'position'");
    view = finder.findRequiredView(source, R.id.rider_profile_rider_points, "field 'points'");
    target.points = finder.castView(view, R.id.rider_profile_rider_points, "field 'points'");
    // Each category block is three views: a container that showCategories makes visible, a label
    // and a titles count. The fragment fills the blocks purely by list position 0, 1 and 2,
    // whatever the ids suggest.
    view = finder.findRequiredView(source, R.id.rider_profile_category1, "field 'category1Container'");
    target.category1Container = view;
    view = finder.findRequiredView(source, R.id.tv_rider_profile_category1, "field 'category1Label'");
    target.category1Label = finder.castView(view, R.id.tv_rider_profile_category1, "field 'category1Label'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_motogp_wins, "field 'category1Wins'");
    target.category1Wins = finder.castView(view, R.id.tv_rider_profile_motogp_wins, "field 'category1Wins'");
    view = finder.findRequiredView(source, R.id.rider_profile_category2, "field 'category2Container'");
    target.category2Container = view;
    view = finder.findRequiredView(source, R.id.tv_rider_profile_category2, "field 'category2Label'");
    target.category2Label = finder.castView(view, R.id.tv_rider_profile_category2, "field 'category2Label'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_moto2_wins, "field 'category2Wins'");
    target.category2Wins = finder.castView(view, R.id.tv_rider_profile_moto2_wins, "field 'category2Wins'");
    view = finder.findRequiredView(source, R.id.rider_profile_category3, "field 'category3container'");
    target.category3container = view;
    view = finder.findRequiredView(source, R.id.tv_rider_profile_category3, "field 'category3Label'");
    target.category3Label = finder.castView(view, R.id.tv_rider_profile_category3, "field 'category3Label'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_125cc_wins, "field 'category3Wins'");
    target.category3Wins = finder.castView(view, R.id.tv_rider_profile_125cc_wins, "field 'category3Wins'");
    // tabLayout is required because setupTabs attaches the selection listener to it during
    // initialize.
    view = finder.findRequiredView(source, R.id.rider_profile_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.rider_profile_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.rider_summary_tab_ly, "field 'summaryContainer'");
    target.summaryContainer = view;
    view = finder.findRequiredView(source, R.id.rider_profile_bike_image, "field 'bikeImage'");
    target.bikeImage = finder.castView(view, R.id.rider_profile_bike_image, "field 'bikeImage'");
    view = finder.findRequiredView(source, R.id.sv_rider_profile_biography, "field 'biographyContainer'");
    // Cast to ScrollView to match its field. The tab listeners only change its visibility.
    target.biographyContainer = finder.castView(view, R.id.sv_rider_profile_biography, "field 'biographyContainer'");
    view = finder.findRequiredView(source, R.id.tv_rider_profile_biography, "field 'biographyText'");
    target.biographyText = finder.castView(view, R.id.tv_rider_profile_biography, "field 'biographyText'");
    // The three chart containers are FrameLayouts. showRiderProfile empties each one, adds a
    // single pie chart and then reads it back as child 0.
    view = finder.findRequiredView(source, R.id.rider_profile_chart_container_wins, "field 'chartContainerWins'");
    target.chartContainerWins = finder.castView(view, R.id.rider_profile_chart_container_wins, "field 'chartContainerWins'");
    view = finder.findRequiredView(source, R.id.rider_profile_chart_container_poles, "field 'chartContainerPoles'");
    target.chartContainerPoles = finder.castView(view, R.id.rider_profile_chart_container_poles, "field 'chartContainerPoles'");
    view = finder.findRequiredView(source, R.id.rider_profile_chart_container_podiums, "field 'chartContainerPodiums'");
    target.chartContainerPodiums = finder.castView(view, R.id.rider_profile_chart_container_podiums, "field 'chartContainerPodiums'");
    // The four click-only ids are looked up as required but not stored on the target. unbind
    // therefore has nothing to clear for them, and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.rider_profile_head_images, "method 'onHeadImageClick'");
    // DebouncingOnClickListener routes clicks into doClick and drops a second click that arrives
    // before the first has been processed, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why it is a final parameter. The clicked view
        // argument is ignored because the handlers take no parameters.
        target.onHeadImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rider_profile_helmet_images, "method 'onHelmetImagesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelmetImagesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rider_profile_bike_images, "method 'onBikeImagesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBikeImagesClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_back, "method 'onFabBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onFabBackPressed still re-checks the back button's presence and visibility before
        // acting.
        target.onFabBackPressed();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.content = null;
    target.profile_content = null;
    target.progress = null;
    target.riderImage = null;
    target.dorsalImage = null;
    target.helmetImage = null;
    target.nationFlag = null;
    target.fullName = null;
    target.bikeImageContainer = null;
    target.bike = null;
    target.team = null;
    target.birthInfo = null;
    target.height = null;
    target.weight = null;
    target.championshipYear = null;
    target.position = null;
    target.points = null;
    target.category1Container = null;
    target.category1Label = null;
    target.category1Wins = null;
    target.category2Container = null;
    target.category2Label = null;
    target.category2Wins = null;
    target.category3container = null;
    target.category3Label = null;
    target.category3Wins = null;
    target.tabLayout = null;
    target.summaryContainer = null;
    target.bikeImage = null;
    target.biographyContainer = null;
    target.biographyText = null;
    target.chartContainerWins = null;
    target.chartContainerPoles = null;
    target.chartContainerPodiums = null;
  }
}
