/*
 * Shows one rider's profile across tabs: header images and details, up to three category title
 * blocks, a statistics table, a biography and three animated pie charts. newInstance stores the
 * rider id and name as arguments. initialize injects the presenter, picks a tab listener by device
 * type, attaches the presenter and asks it to load the rider. The presenter reports back through
 * showLoading, hideLoading and showRiderProfile; the last one keeps the profile for the image
 * click handlers and fills every view. The phone listener maps three tab positions to panels and
 * the tablet one maps four, where the first tablet tab shows an extra panel that may be absent.
 */
package com.talnora.motogp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.github.mikephil.charting.data.PieEntry;
import com.talnora.motogp.internal.di.components.RiderProfileComponent;
import com.talnora.motogp.model.PhotoModel;
import com.talnora.motogp.model.PodiumSlice;
import com.talnora.motogp.model.RiderDetails;
import com.talnora.motogp.model.RiderProfile;
import com.talnora.motogp.model.RiderStats;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.presenter.RiderProfilePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.util.FontUtils;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.view.RiderProfileView;
import com.talnora.motogp.view.activity.RiderProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class RiderProfileFragment extends BaseFragment implements RiderProfileView {

    /**
     * Set by injectDependencies and required before loadRiderData runs. getPresenter hands the
     * same instance to the base class.
     */
    RiderProfilePresenter presenter;

    @Bind(R.id.content)
    View content;
    /**
     * May be null: it is bound as optional, so only layouts that contain this id provide it.
     */
    @Bind(R.id.rider_profile_tab_content)
    View profile_content;
    @Bind(R.id.progress_bar)
    ProgressBar progress;
    @Bind(R.id.rider_image)
    ImageView riderImage;
    @Bind(R.id.rider_dorsal_image)
    ImageView dorsalImage;
    @Bind(R.id.rider_helmet_image)
    ImageView helmetImage;
    @Bind(R.id.rider_nation_flag)
    ImageView nationFlag;

    @Bind(R.id.tv_rider_profile_name)
    TextView fullName;

    @Bind(R.id.rider_profile_bike_container)
    View bikeImageContainer;

    @Bind(R.id.tv_rider_profile_bike)
    TextView bike;
    @Bind(R.id.tv_rider_profile_team_name)
    TextView team;
    @Bind(R.id.tv_rider_profile_born)
    TextView birthInfo;
    @Bind(R.id.tv_rider_profile_height)
    TextView height;
    @Bind(R.id.tv_rider_profile_weight)
    TextView weight;

    @Bind(R.id.rider_profile_classification_year)
    TextView championshipYear;
    @Bind(R.id.rider_profile_position)
    TextView position;
    @Bind(R.id.rider_profile_rider_points)
    TextView points;
    @Bind(R.id.rider_profile_category1)
    View category1Container;
    @Bind(R.id.tv_rider_profile_category1)
    TextView category1Label;
    @Bind(R.id.tv_rider_profile_motogp_wins)
    TextView category1Wins;
    @Bind(R.id.rider_profile_category2)
    View category2Container;
    @Bind(R.id.tv_rider_profile_category2)
    TextView category2Label;
    @Bind(R.id.tv_rider_profile_moto2_wins)
    TextView category2Wins;
    @Bind(R.id.rider_profile_category3)
    View category3container;
    @Bind(R.id.tv_rider_profile_category3)
    TextView category3Label;
    @Bind(R.id.tv_rider_profile_125cc_wins)
    TextView category3Wins;

    @Bind(R.id.rider_profile_tabs)
    TabLayout tabLayout;
    @Bind(R.id.rider_summary_tab_ly)
    View summaryContainer;
    @Bind(R.id.rider_profile_bike_image)
    ImageView bikeImage;
    @Bind(R.id.sv_rider_profile_biography)
    ScrollView biographyContainer;
    @Bind(R.id.tv_rider_profile_biography)
    TextView biographyText;

    @Bind(R.id.rider_profile_chart_container_wins)
    FrameLayout chartContainerWins;
    @Bind(R.id.rider_profile_chart_container_poles)
    FrameLayout chartContainerPoles;
    @Bind(R.id.rider_profile_chart_container_podiums)
    FrameLayout chartContainerPodiums;

    /**
     * Chosen once in setupTabs. showRiderProfile also calls it directly, so it must be set before
     * any profile arrives.
     */
    TabLayout.OnTabSelectedListener selectedTabListener;

    /**
     * Tab positions compared against TabLayout.Tab.getPosition(). They are final with constant
     * initialisers so they can serve as switch case labels, and fourthTab is used only by the
     * tablet mapping.
     */
    private final int firstTab = 0;
    private final int secondTab = 1;
    private final int thirdTab = 2;
    private final int fourthTab = 3;

    private String riderId;
    private String riderName;
    /**
     * Null until showRiderProfile runs, and the image click handlers do nothing while it is null.
     */
    private RiderProfile riderProfile;

    /**
     * Phone mapping: positions 0, 1 and 2 show the summary, bike and biography panels. Selecting a
     * tab shows its panel and the unselected tab's panel is hidden, so moving from tab 0 to tab 2
     * hides the summary and shows the biography. Any other position is ignored.
     */
    TabLayout.OnTabSelectedListener phoneTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case firstTab:
                    summaryContainer.setVisibility(View.VISIBLE);
                    break;
                case secondTab:
                    bikeImageContainer.setVisibility(View.VISIBLE);
                    break;
                case thirdTab:
                    biographyContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case firstTab:
                    summaryContainer.setVisibility(View.GONE);
                    break;
                case secondTab:
                    bikeImageContainer.setVisibility(View.GONE);
                    break;
                case thirdTab:
                    biographyContainer.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Tablet mapping shifts the same panels one position right: 0 is the optional profile_content,
     * 1 the summary, 2 the bike and 3 the biography.
     */
    TabLayout.OnTabSelectedListener tabletTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case firstTab:
                    // profile_content can be null here because it is bound as optional.
                    if (profile_content != null) {
                        profile_content.setVisibility(View.VISIBLE);
                    }
                    break;
                case secondTab:
                    summaryContainer.setVisibility(View.VISIBLE);
                    break;
                case thirdTab:
                    bikeImageContainer.setVisibility(View.VISIBLE);
                    break;
                case fourthTab:
                    biographyContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case firstTab:
                    if (profile_content != null) {
                        profile_content.setVisibility(View.GONE);
                    }
                    break;
                case secondTab:
                    summaryContainer.setVisibility(View.GONE);
                    break;
                case thirdTab:
                    bikeImageContainer.setVisibility(View.GONE);
                    break;
                case fourthTab:
                    biographyContainer.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The keys written here must match those read in loadArguments. A null id is allowed and is
     * later replaced by "0".
     */
    public static RiderProfileFragment newInstance(String riderId, String riderName) {

        Bundle args = new Bundle();
        RiderProfileFragment fragment = new RiderProfileFragment();
        args.putString("rider_id", riderId);
        args.putString("rider_name", riderName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadArguments(Bundle bundle) {
        super.loadArguments(bundle);

        // Reads the values stored by newInstance. Either may be null if the fragment was created
        // without them.
        riderId = getArguments().getString("rider_id");
        riderName = getArguments().getString("rider_name");

    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Order matters here. The presenter must be injected before loadRiderData uses it, and
        // setupTabs must choose selectedTabListener before a profile can arrive and call it.
        injectDependencies();
        setupEmpty();
        setupTabs();
        loadRiderData();

    }

    private void loadRiderData() {
        // The view is attached before loading so the presenter has a target for its callbacks. A
        // missing id falls back to the string "0".
        presenter.attachView(this);
        presenter.setRiderName(riderName);
        presenter.loadRider(riderId != null ? riderId : "0");
    }

    private void setupTabs() {
        // Any device that is not a phone gets the four-position tablet mapping.
        selectedTabListener = DeviceUtils.isPhone(getContext()) ? phoneTabListener : tabletTabListener;
        tabLayout.setOnTabSelectedListener(selectedTabListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rider_profile;
    }

    private void injectDependencies() {
        getComponent(RiderProfileComponent.class).inject(this);
    }

    private void setupEmpty() {

    }


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        // content becomes INVISIBLE rather than GONE, so it keeps its layout space while the
        // progress bar shows. Both views are null-checked because unbind nulls them, which makes a
        // call after unbinding do nothing.
        if (content != null) {
            content.setVisibility(View.INVISIBLE);
        }
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRiderProfile(RiderProfile riderProfile) {

        // Kept for the image click handlers, which open the photo viewer from its details.
        this.riderProfile = riderProfile;

        RiderDetails details = riderProfile.getDetails();

        ImageLoader.load(getContext(), riderImage, details.getRiderImageUrl());
        ImageLoader.load(getContext(), dorsalImage, details.getDorsalImageUrl());
        ImageLoader.load(getContext(), nationFlag, details.getNationFlagUrl());
        ImageLoader.load(getContext(), helmetImage, details.getHelmetImageUrl());
        ImageLoader.load(getContext(), bikeImage, details.getBikeImageUrl());

        // On tablets the host must be a RiderProfileActivity or the cast throws. The title joins
        // name and nationality, so name "A" and nationality "B" give "A (B)".
        if (DeviceUtils.isTablet(getContext())) {
            RiderProfileActivity activity = (RiderProfileActivity) getActivity();
            String naction = details.getNationality();
            String title = details.getName() + " (" + naction + ")";
            activity.setTitle(title);
        }
        fullName.setText(details.getName());
        bike.setText(details.getBike());
        team.setText(details.getTeamName());
        birthInfo.setText(details.getBirthInfo());
        height.setText(details.getHeight());
        weight.setText(details.getWeight());
        position.setText(details.getPosition());
        points.setText(details.getPoints());

        // The same stats list drives both the category blocks and the table columns.
        showCategories(riderProfile.getStats());

        showStats(riderProfile.getStats());
        biographyText.setText(details.getBiography());
        FontUtils.applyFont(getContext(), tabLayout, "SourceSansPro-Semibold.ttf");
        // Emptying the containers first stops repeated calls from stacking charts and guarantees
        // that child 0 is the chart just added.
        chartContainerWins.removeAllViews();
        chartContainerPoles.removeAllViews();
        chartContainerPodiums.removeAllViews();
        chartContainerWins.addView(createPieChart(riderProfile.getWinSlices(), riderProfile.getWinsLabel()));
        chartContainerPoles.addView(createPieChart(riderProfile.getPoleSlices(), riderProfile.getPolesLabel()));
        chartContainerPodiums.addView(createPieChart(riderProfile.getPodiumSlices(), riderProfile.getPodiumsLabel()));
        // All three animations start together, and the durations of 500, 700 and 900 ms make the
        // charts finish one after another.
        animateChart((com.github.mikephil.charting.charts.PieChart) chartContainerWins.getChildAt(0), 500);
        animateChart((com.github.mikephil.charting.charts.PieChart) chartContainerPoles.getChildAt(0), 700);
        animateChart((com.github.mikephil.charting.charts.PieChart) chartContainerPodiums.getChildAt(0), 900);

        tabLayout.setVisibility(View.VISIBLE);
        // Calls the listener directly so the first tab's panel becomes visible now that data is
        // shown. The TabLayout itself is not asked to change its selection.
        selectedTabListener.onTabSelected(tabLayout.getTabAt(firstTab));
    }

    private void showCategories(List<RiderStats> stats) {

        // A null or empty list changes nothing. Containers are only ever made visible here, never
        // hidden.
        if (stats == null || stats.isEmpty()) {
            return;
        }

        category1Container.setVisibility(View.VISIBLE);
        category1Label.setText(stats.get(0).getLabel());
        category1Wins.setText(stats.get(0).getWorldTitles());

        // Later blocks appear only when the list reaches that index and the entry is non-null. A
        // two-item list shows blocks 1 and 2 and leaves block 3 as the layout set it.
        if (stats.size() > 1 && stats.get(1) != null) {
            category2Container.setVisibility(View.VISIBLE);
            category2Label.setText(stats.get(1).getLabel());
            category2Wins.setText(stats.get(1).getWorldTitles());
        }

        if (stats.size() > 2 && stats.get(2) != null) {
            category3container.setVisibility(View.VISIBLE);
            category3Label.setText(stats.get(2).getLabel());
            category3Wins.setText(stats.get(2).getWorldTitles());
        }

    }

    private void showStats(List<RiderStats> stats) {

        // An empty list returns before clearing, so the previous table contents stay.
        if (stats.isEmpty()) {
            return;
        }

        // Each row is cut back to its header before new cells are added, so calling this again
        // does not duplicate columns.
        clearStatRow(summaryContainer, R.id.riderStatsChampionshipRow);
        clearStatRow(summaryContainer, R.id.riderStatsStartsRow);
        clearStatRow(summaryContainer, R.id.riderStatsWinsRow);
        clearStatRow(summaryContainer, R.id.riderStatsPolesRow);
        clearStatRow(summaryContainer, R.id.riderStatsFastestLapsRow);
        clearStatRow(summaryContainer, R.id.riderStatsPodiumsRow);
        clearStatRow(summaryContainer, R.id.riderStatsBestFinishRow);
        clearStatRow(summaryContainer, R.id.riderStatsBestGridRow);
        clearStatRow(summaryContainer, R.id.riderStatsFirstGpRow);
        clearStatRow(summaryContainer, R.id.riderStatsFirstWinRow);
        clearStatRow(summaryContainer, R.id.riderStatsLastWinRow);
        clearStatRow(summaryContainer, R.id.riderStatsWorldTitlesRow);

        // Each stats entry adds one column across all twelve rows. With three entries, every row
        // ends up as its header plus three cells in list order.
        for (RiderStats riderStats : stats) {
            addStatValue(summaryContainer, R.id.riderStatsChampionshipRow, riderStats.getLabel());
            addStatValue(summaryContainer, R.id.riderStatsStartsRow, riderStats.getStarts());
            addStatValue(summaryContainer, R.id.riderStatsWinsRow, riderStats.getWins());
            addStatValue(summaryContainer, R.id.riderStatsPolesRow, riderStats.getPoles());
            addStatValue(summaryContainer, R.id.riderStatsFastestLapsRow, riderStats.getFastestLaps());
            addStatValue(summaryContainer, R.id.riderStatsPodiumsRow, riderStats.getPodiums());
            addStatValue(summaryContainer, R.id.riderStatsBestFinishRow, riderStats.getBestFinish());
            addStatValue(summaryContainer, R.id.riderStatsBestGridRow, riderStats.getBestGrid());
            addStatValue(summaryContainer, R.id.riderStatsFirstGpRow, riderStats.getFirstGp());
            addStatValue(summaryContainer, R.id.riderStatsFirstWinRow, riderStats.getFirstWin());
            addStatValue(summaryContainer, R.id.riderStatsLastWinRow, riderStats.getLastWin());
            addStatValue(summaryContainer, R.id.riderStatsWorldTitlesRow, riderStats.getWorldTitles());
        }
    }

    /**
     * Finds the row inside the given view and builds a centred TextView. The integer resource
     * value is applied as pixel padding on all four sides, and the cell is appended as the row's
     * last child.
     */
    private void addStatValue(View view, int rowId, String label) {
        TableRow row = (TableRow) view.findViewById(rowId);
        TextView textView = new TextView(getContext());
        textView.setText(label);
        textView.setGravity(Gravity.CENTER);
        int padding = getResources().getInteger(R.integer.rider_profile_table_padding);
        textView.setPadding(padding, padding, padding, padding);
        row.addView(textView);
    }

    // Removes every cell except the row's first (header) one
    private void clearStatRow(View view, int rowId) {
        TableRow row = (TableRow) view.findViewById(rowId);
        // Counting down from the last index keeps the remaining indices valid while removing, and
        // index 0 is never reached. A row with four children loses indices 3, 2 and 1.
        for (int i = row.getChildCount() - 1; i > 0; i--) {
            row.removeViewAt(i);
        }
    }

    @OnClick(R.id.rider_profile_head_images)
    void onHeadImageClick() {
        // The click is ignored before a profile has arrived or when it has no details.
        if (riderProfile != null && riderProfile.getDetails() != null) {
            showPhotoViewer(riderProfile.getDetails().getHeadImageCredit(), riderProfile.getDetails().getHeadImageUrl());
        }
    }

    @OnClick(R.id.rider_profile_helmet_images)
    void onHelmetImagesClick() {
        if (riderProfile != null && riderProfile.getDetails() != null) {
            showPhotoViewer(riderProfile.getDetails().getHelmetImageCredit(), riderProfile.getDetails().getHelmetImageUrl());
        }
    }

    @OnClick(R.id.rider_profile_bike_images)
    void onBikeImagesClick() {
        if (riderProfile != null && riderProfile.getDetails() != null) {
            showPhotoViewer(riderProfile.getDetails().getBikeImageCredit(), riderProfile.getDetails().getBikeImageUrl());
        }
    }

    @OnClick(R.id.fb_back)
    public void onFabBackPressed() {
        // Acts only while the back button is present in this fragment's view and visible.
        if (getView().findViewById(R.id.fb_back) != null && getView().findViewById(R.id.fb_back).getVisibility() == View.VISIBLE) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The credit doubles as the caption. The single photo is both the selected item and the whole
     * list passed to Navigator.showPhotos.
     */
    private void showPhotoViewer(String credit, String url) {
        PhotoModel photo = new PhotoModel();
        photo.setCredit(credit);
        photo.setCaption(credit);
        photo.setUrl(url);
        List<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);

        Navigator.showPhotos(getActivity(), photo, photos);
    }

    public void animateChart(com.github.mikephil.charting.charts.PieChart chart, int millis) {
        // A null chart, such as one read from an empty container, is skipped. Both axes share the
        // same duration and ease-in-out quadratic easing.
        if (chart != null) {
            chart.animateXY(millis, millis, com.github.mikephil.charting.animation.Easing.EasingOption.EaseInOutQuad,
                    com.github.mikephil.charting.animation.Easing.EasingOption.EaseInOutQuad);
        }
    }

    /**
     * Builds a ring chart with the label in its centre, showing raw values rather than
     * percentages. The hole takes 65 and the translucent ring 70 percent of the radius, with ring
     * alpha 110 of 255. Users can rotate the chart, but tapping does not highlight slices.
     */
    protected com.github.mikephil.charting.charts.PieChart createPieChart(List<PodiumSlice> slices, String label) {

        com.github.mikephil.charting.charts.PieChart pieChart;

        pieChart = new com.github.mikephil.charting.charts.PieChart(getActivity());

        pieChart.setDescription(null);
        pieChart.setCenterText(label);
        pieChart.setUsePercentValues(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.calendar_white));
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(65f);
        pieChart.setTransparentCircleRadius(70f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.getLegend().a(false);

        pieChart.setData(buildPieData(slices));

        return pieChart;
    }

    private com.github.mikephil.charting.data.PieData buildPieData(List<PodiumSlice> slices) {
        // Creates one entry per slice, in list order, from its value alone. An empty slice list
        // gives a data set with no entries.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // Four colours are collected in the order of the red, green, gold and light grey
        // resources.
        colors.add(ContextCompat.getColor(getContext(), R.color.calendar_red));
        colors.add(ContextCompat.getColor(getContext(), R.color.calendar_green));
        colors.add(ContextCompat.getColor(getContext(), R.color.calendar_gold));
        colors.add(ContextCompat.getColor(getContext(), R.color.calendar_light_grey));

        for (PodiumSlice slice : slices) {
            entries.add(new PieEntry(slice.getValue()));
        }

        com.github.mikephil.charting.data.PieDataSet pieDataSet = new com.github.mikephil.charting.data.PieDataSet(entries, "");
        pieDataSet.a(colors);
        pieDataSet.c(2f);

        pieDataSet.a(12f);
        pieDataSet.d(80f);
        pieDataSet.e(0.2f);
        pieDataSet.f(0.4f);
        pieDataSet.e(Color.GRAY);

        pieDataSet.a(com.github.mikephil.charting.data.PieDataSet.ValuePosition.OUTSIDE_SLICE);

        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(pieDataSet);
        pieData.a(new com.github.mikephil.charting.d.b_2(0));
        pieData.b(Color.DKGRAY);
        return pieData;
    }
}
