/*
 * Connects TrackFragment's layout to its fields and click handlers. bind looks up each required
 * view by resource id under the given source, casts it to the field's declared type and stores it
 * on the target. For the clickable controls it also installs a debouncing listener that calls back
 * into the fragment. unbind sets every one of those fields back to null, so the fields are usable
 * only between the two calls. The text passed with each lookup names the field, and for clickable
 * views the handler method too, and the finder uses it when a view is absent or has the wrong
 * type.
 */
package com.talnora.motogp.view.fragment;

import android.opengl.GLSurfaceView;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.component.TimingFastestLapView;
import com.talnora.motogp.view.component.TimingHeaderView;

/**
 * Generic over any TrackFragment subtype T, so subclasses are bound the same way; TrackFragment
 * declares its bound fields without an access modifier, which lets this class in the same package
 * assign them directly.
 */
public class TrackFragment$$ViewBinder<T extends TrackFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for an id it cannot find instead of returning null, so once bind
   * returns every field it sets is non-null. target is final because the anonymous click listeners
   * below capture it and call its methods later.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the expected class and fails with the description if
    // it does not match, so swapping the widget type in the layout shows up at bind time rather
    // than as a later ClassCastException in the fragment.
    target.content = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_content, "field 'content'"), R.id.layout_content, "field 'content'");
    target.trackView = (GLSurfaceView) finder.castView(finder.findRequiredView(source, R.id.trackView, "field 'trackView'"), R.id.trackView, "field 'trackView'");
    // Fields declared as plain View, such as progress, need no narrowing, so the result of
    // findRequiredView is assigned without castView.
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.riderLongName = (TextView) finder.castView(finder.findRequiredView(source, R.id.riderLongName, "field 'riderLongName'"), R.id.riderLongName, "field 'riderLongName'");
    target.riderMoto = (TextView) finder.castView(finder.findRequiredView(source, R.id.riderMoto, "field 'riderMoto'"), R.id.riderMoto, "field 'riderMoto'");
    target.riderTeam = (TextView) finder.castView(finder.findRequiredView(source, R.id.riderTeam, "field 'riderTeam'"), R.id.riderTeam, "field 'riderTeam'");
    target.detailPosition = (TextView) finder.castView(finder.findRequiredView(source, R.id.detailPosition, "field 'detailPosition'"), R.id.detailPosition, "field 'detailPosition'");
    target.riderDetailLayout = finder.findRequiredView(source, R.id.riderDetailLayout, "field 'riderDetailLayout'");
    target.simpleRiderRecycleView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.riderRecyclerView, "field 'simpleRiderRecycleView'"), R.id.riderRecyclerView, "field 'simpleRiderRecycleView'");
    target.resizableView = finder.findRequiredView(source, R.id.resizableView, "field 'resizableView'");
    target.resizableBottom = finder.findRequiredView(source, R.id.resizableBottom, "field 'resizableBottom'");
    target.liveStandingRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.riderTableRecyclerView, "field 'liveStandingRecyclerView'"), R.id.riderTableRecyclerView, "field 'liveStandingRecyclerView'");
    target.standingIntermediatesRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.intermediateRecyclerView, "field 'standingIntermediatesRecyclerView'"), R.id.intermediateRecyclerView, "field 'standingIntermediatesRecyclerView'");
    target.worldChampionshipRecyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.worldChampRecyclerView, "field 'worldChampionshipRecyclerView'"), R.id.worldChampRecyclerView, "field 'worldChampionshipRecyclerView'");
    target.timingsHeaderTable = finder.findRequiredView(source, R.id.timingsHeaderTable, "field 'timingsHeaderTable'");
    target.timesTableTabs = finder.findRequiredView(source, R.id.timesTableTabs, "field 'timesTableTabs'");
    target.timingsHeader = finder.findRequiredView(source, R.id.timingsHeader, "field 'timingsHeader'");
    target.resizableFooter = (TimingFastestLapView) finder.castView(finder.findRequiredView(source, R.id.resizableFooter, "field 'resizableFooter'"), R.id.resizableFooter, "field 'resizableFooter'");
    target.riderDetailTeamColor = finder.findRequiredView(source, R.id.riderDetailTeamColor, "field 'riderDetailTeamColor'");
    // For clickable controls the looked-up view is kept in a local so the same instance receives
    // both the field assignment and the click listener; the description names both the field and
    // the handler it drives.
    View backButtonView = finder.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onBack'");
    target.backButton = (Button) finder.castView(backButtonView, R.id.backButton, "field 'backButton'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onBack once instead of twice.
    backButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
    // The three standings tabs all call setButtonSelected with the clicked view, and the fragment
    // tells them apart by that view's id, so each tab needs a distinct id.
    View liveStandingView = finder.findRequiredView(source, R.id.timingsTableHeaderStandingLiveStanding, "field 'liveStanding' and method 'setButtonSelected'");
    target.liveStanding = (Button) finder.castView(liveStandingView, R.id.timingsTableHeaderStandingLiveStanding, "field 'liveStanding'");
    liveStandingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setButtonSelected(clicked);
      }
    });
    View intermediateStandingView = finder.findRequiredView(source, R.id.timingsTableHeaderStandingAtEachIntermediate, "field 'intermediateStanding' and method 'setButtonSelected'");
    target.intermediateStanding = (Button) finder.castView(intermediateStandingView, R.id.timingsTableHeaderStandingAtEachIntermediate, "field 'intermediateStanding'");
    intermediateStandingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setButtonSelected(clicked);
      }
    });
    View worldChampionshipView = finder.findRequiredView(source, R.id.timingsTableHeaderStandingWorldChampionshipLive, "field 'worldChampionship' and method 'setButtonSelected'");
    target.worldChampionship = (Button) finder.castView(worldChampionshipView, R.id.timingsTableHeaderStandingWorldChampionshipLive, "field 'worldChampionship'");
    worldChampionshipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setButtonSelected(clicked);
      }
    });
    // tablesLayout is the container whose height the fragment changes while the user drags
    // resizableBottom.
    target.tablesLayout = finder.findRequiredView(source, R.id.tablesLayout, "field 'tablesLayout'");
    View informationStandingView = finder.findRequiredView(source, R.id.timingsTableHeaderStandingInformation, "field 'informationStanding' and method 'onInfoClicked'");
    target.informationStanding = (Button) finder.castView(informationStandingView, R.id.timingsTableHeaderStandingInformation, "field 'informationStanding'");
    informationStandingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInfoClicked();
      }
    });
    target.riderDetailNumberImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.riderDetailNumberImage, "field 'riderDetailNumberImage'"), R.id.riderDetailNumberImage, "field 'riderDetailNumberImage'");
    // timeSeekBar, playerTime and playerButton are the playback controls that the fragment updates
    // from its presenter and uses to request seeks.
    target.timeSeekBar = (AppCompatSeekBar) finder.castView(finder.findRequiredView(source, R.id.timeSeekBar, "field 'timeSeekBar'"), R.id.timeSeekBar, "field 'timeSeekBar'");
    target.playerTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.playerTime, "field 'playerTime'"), R.id.playerTime, "field 'playerTime'");
    View playerButtonView = finder.findRequiredView(source, R.id.playerButton, "field 'playerButton' and method 'clickOnPlayerButton'");
    target.playerButton = (ImageView) finder.castView(playerButtonView, R.id.playerButton, "field 'playerButton'");
    playerButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnPlayerButton();
      }
    });
    target.videoController = finder.findRequiredView(source, R.id.videoController, "field 'videoController'");
    // volumeController and volumeButton both route to clickOnToggleVolumeButton; the fragment
    // makes one or the other visible depending on whether the session is on demand, so both must
    // be bound.
    View volumeControllerView = finder.findRequiredView(source, R.id.volumeController, "field 'volumeController' and method 'clickOnToggleVolumeButton'");
    target.volumeController = (ImageView) finder.castView(volumeControllerView, R.id.volumeController, "field 'volumeController'");
    volumeControllerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnToggleVolumeButton();
      }
    });
    View volumeButtonView = finder.findRequiredView(source, R.id.volumeButton, "field 'volumeButton' and method 'clickOnToggleVolumeButton'");
    target.volumeButton = (ImageView) finder.castView(volumeButtonView, R.id.volumeButton, "field 'volumeButton'");
    volumeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOnToggleVolumeButton();
      }
    });
    // timingHeaderView comes from R.id.timingsHeaderFixed, a different id from timingsHeader bound
    // earlier, so the two fields refer to separate views.
    target.timingHeaderView = (TimingHeaderView) finder.castView(finder.findRequiredView(source, R.id.timingsHeaderFixed, "field 'timingHeaderView'"), R.id.timingsHeaderFixed, "field 'timingHeaderView'");
    target.lyNewsMessage = finder.findRequiredView(source, R.id.ly_timing_news_message, "field 'lyNewsMessage'");
    target.tvNewsMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_timing_news_message, "field 'tvNewsMessage'"), R.id.tv_timing_news_message, "field 'tvNewsMessage'");
    target.lyRipMessage = finder.findRequiredView(source, R.id.ly_timing_rip_message, "field 'lyRipMessage'");
    target.tvRipMessage = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_timing_rip_message, "field 'tvRipMessage'"), R.id.tv_timing_rip_message, "field 'tvRipMessage'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment holds no view
   * references afterwards; the click listeners remain attached to the views themselves and are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.content = null;
    target.trackView = null;
    target.progress = null;
    target.riderLongName = null;
    target.riderMoto = null;
    target.riderTeam = null;
    target.detailPosition = null;
    target.riderDetailLayout = null;
    target.simpleRiderRecycleView = null;
    target.resizableView = null;
    target.resizableBottom = null;
    target.liveStandingRecyclerView = null;
    target.standingIntermediatesRecyclerView = null;
    target.worldChampionshipRecyclerView = null;
    target.timingsHeaderTable = null;
    target.timesTableTabs = null;
    target.timingsHeader = null;
    target.resizableFooter = null;
    target.riderDetailTeamColor = null;
    target.backButton = null;
    // The fragment's tabButtons list holds these same three buttons as well, and nulling the
    // fields here does not touch that list.
    target.liveStanding = null;
    target.intermediateStanding = null;
    target.worldChampionship = null;
    target.tablesLayout = null;
    target.informationStanding = null;
    target.riderDetailNumberImage = null;
    target.timeSeekBar = null;
    target.playerTime = null;
    target.playerButton = null;
    target.videoController = null;
    target.volumeController = null;
    target.volumeButton = null;
    target.timingHeaderView = null;
    target.lyNewsMessage = null;
    target.tvNewsMessage = null;
    target.lyRipMessage = null;
    target.tvRipMessage = null;
  }
}
