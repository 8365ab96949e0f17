package com.talnora.motogp.view.component;

import android.content.Context;
import android.support.v4.app.m;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.domain.model.filter.FilterCategories;
import com.talnora.domain.model.filter.FilterItem;
import com.talnora.motogp.model.FilterModel;
import com.talnora.motogp.model.mapper.FilterMapper;
import com.talnora.motogp.model.mapper.FilterSelection;
import com.talnora.motogp.view.fragment.FiltersDialogFragment;

import java.util.List;

/**
 * View which hosts the filters.
 *
 */
public class FiltersView extends FrameLayout {

    /**
     * Kept for inflateLayout(), which runs from the constructor.
     */
    private final Context context;

    private TextView seasonView;
    private TextView categoryView;
    private TextView eventView;
    private TextView videoTypeView;

    private Button applyButton;
    private Button cancelButton;

    private FilterMapper presenter;
    private FilterSelection selection;

    private FilterCategories filters;
    private m fragmentManager;
    private OnFiltersAppliedListener listener;

    private int seasonIndex;
    private int categoryIndex;
    private int eventIndex;
    private int videoTypeIndex;

    /**
     * Only the first setup() call resets the labels and indexes. Later calls keep the user's
     * earlier choices.
     */
    private boolean needsInit = true;

    /**
     * Listener used to receive filters selection confirmation.
     */
    public interface OnFiltersAppliedListener {
        /**
         * Each index is a position in the matching FilterCategories list. The indexes are also
         * passed when cancel was tapped, with applied set to false.
         */
        void onFiltersApplied(int seasonIndex, int categoryIndex, int eventIndex, int videotypeIndex, boolean applied);
    }

    public FiltersView(Context context) {
        this(context, null);
    }

    public FiltersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Fields are bound right after the layout is inflated, so views created in code are ready
        // too. onFinishInflate() binds them again when this view is inflated from XML.
        inflateLayout();
        bindViews();
        setClickListeners();
    }

    /**
     * Inflate the view layout which contains all the views displayed
     */
    private void inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.view_filters, this);
    }

    /**
     * Bind all Android views in the current object and set their click listeners
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setClickListeners();
    }

    /**
     * Bind all views to fields
     */
    private void bindViews() {
        seasonView = (TextView) ButterKnife.findById(this, R.id.season);
        categoryView = (TextView) ButterKnife.findById(this, R.id.category);
        eventView = (TextView) ButterKnife.findById(this, R.id.event);
        videoTypeView = (TextView) ButterKnife.findById(this, R.id.video_type);
        applyButton = (Button) ButterKnife.findById(this, R.id.apply);
        cancelButton = (Button) ButterKnife.findById(this, R.id.cancel);
    }

    /**
     * Sets the filters, the fragment manager and the listener,
     * and on the first call sets the initial labels and selection
     *
     * @param filters        The filters proposed to user
     * @param fragmentManager the fragmentManager used by view DialogFragment
     * @param listener        The listener which will receive selection events
     */
    public void setup(FilterCategories filters, m fragmentManager, OnFiltersAppliedListener listener) {
        this.filters = filters;
        this.fragmentManager = fragmentManager;
        this.listener = listener;

        // A new selection and mapper are created on every setup() call, even when the labels are
        // not reset.
        selection = new FilterSelection();
        presenter = new FilterMapper(selection);

        // On later calls the labels and indexes are left as they are, so the dialog result stays
        // in place.
        if(needsInit) {
            populateLabels();
        }
    }

    /**
     * Fill the different filter views with label
     */
    private void populateLabels(){
        List<FilterItem> seasons = filters.getSeasons().getItems();
        List<FilterItem> categories = filters.getCategories().getItems();
        List<FilterItem> events = filters.getEvents().getItems();
        List<FilterItem> videotypes = filters.getVideoTypes().getItems();

        // All indexes go back to the first item, matching the labels set below.
        seasonIndex = 0;
        categoryIndex = 0;
        eventIndex = 0;
        videoTypeIndex = 0;

        // With an empty list, the label keeps its layout text and the index still reports 0.
        if (!seasons.isEmpty()) {
            seasonView.setText(seasons.get(0).getName());
        }
        if (!categories.isEmpty()) {
            categoryView.setText(categories.get(0).getName());
        }
        if (!events.isEmpty()) {
            eventView.setText(events.get(0).getName());
        }
        if (!videotypes.isEmpty()) {
            videoTypeView.setText(videotypes.get(0).getName());
        }

        needsInit = false;
    }

    /**
     * Setup different onClick actions
     */
    private void setClickListeners() {
        seasonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type codes 0 to 3 must match the cases in onFilterSelected below.
                showFilterDialog(presenter.map(filters.getSeasons()), 0);
            }
        });
        categoryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(presenter.map(filters.getCategories()), 1);
            }
        });
        eventView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(presenter.map(filters.getEvents()), 2);
            }
        });
        videoTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(presenter.map(filters.getVideoTypes()), 3);
            }
        });
        applyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submit(true);
            }
        });
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submit(false);
            }
        });
    }

    /**
     * Show the dialog to select a filter item
     *  @param filter filter to show
     * @param type category to notify
     */
    private void showFilterDialog(FilterModel filter, int type){
        FiltersDialogFragment dialogFragment = FiltersDialogFragment.newInstance(filter, type);
        dialogFragment.show(fragmentManager, "FILTER_DIALOG");
        // show() commits its transaction asynchronously. The listener is therefore attached before
        // the dialog can report a choice.
        dialogFragment.setOnFilterSelectedListener(new FiltersDialogFragment.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index, int category) {
                // The category echoes the type passed to newInstance, and the index points into
                // that same list. Other category values are ignored.
                switch (category) {
                    case 0:
                        seasonView.setText(filters.getSeasons().getItems().get(index).getName());
                        seasonIndex = index;
                        break;
                    case 1:
                        categoryView.setText(filters.getCategories().getItems().get(index).getName());
                        categoryIndex = index;
                        break;
                    case 2:
                        eventView.setText(filters.getEvents().getItems().get(index).getName());
                        eventIndex = index;
                        break;
                    case 3:
                        videoTypeView.setText(filters.getVideoTypes().getItems().get(index).getName());
                        videoTypeIndex = index;
                        break;
                }
            }
        });
    }

    /**
     * Hide the view and submit the selected items
     *
     * @param applied <true> if apply was tapped, <false> if cancel was tapped
     */
    private void submit(boolean applied){
        // Both apply and cancel hide the view before notifying. setup() must have run so that the
        // listener is set.
        setVisibility(GONE);
        listener.onFiltersApplied(seasonIndex, categoryIndex, eventIndex, videoTypeIndex, applied);
    }
}
