/*
 * Shows one video's details by adding a VideoDetailsFragment on first creation. The fragment is
 * built from the video model and gallery id in a nested bundle extra, plus a top-level no-spoiler
 * flag. The activity builds and injects a video component, exposes it through getComponentObject,
 * and supplies no presenter.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FragmentComponent;
import com.talnora.motogp.internal.di.components.VideoComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.model.VideoModel;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.VideoDetailsFragment;

public class VideoDetailsActivity extends BaseActivity implements HasComponent {

    private FragmentComponent component;

    @Override public Object getComponentObject() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        DeviceUtils.setStatusBarColor(this, R.color.calendar_dark_grey);
        // The video model and gallery id sit inside the extra named bundle, while no_spoiler is
        // read from the intent itself. A missing gallery id becomes 0 and a missing flag false.
        Bundle extras = getIntent().getBundleExtra("bundle");
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, VideoDetailsFragment.newInstance(
                    extras.<VideoModel>getParcelable("video_model"),
                    extras.getInt("video_gallery_id", 0),
                    getIntent().getBooleanExtra("no_spoiler", false)));
        }
    }


    private void initComponent() {
        component =
                VideoComponentBuilder.builder().activityModule(getActivityModule()).appComponent(getAppComponent()).build();
        component.inject(this);
    }

    public FragmentComponent getComponent() {
        return component;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override protected BasePresenter getPresenter() {
        return null;
    }
}
