/*
 * Shows a photo full screen. onCreate builds and injects a GalleryComponent and reads the chosen
 * photo and the photo list from the intent extras. On a fresh start only, it hands both to a new
 * FullscreenPhotoFragment, and getComponentHost exposes the component.
 */
package com.talnora.motogp.view.activity;

import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.di.internal.HasComponent;
import com.talnora.motogp.di.internal.components.FullscreenPhotoComponentBuilder;
import com.talnora.motogp.di.internal.components.GalleryComponent;
import com.talnora.motogp.model.PhotoModel;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.FullscreenPhotoFragment;

import java.util.List;

public class FullscreenPhotoActivity extends BaseActivity implements HasComponent {

    private GalleryComponent component;
    /**
     * Both are read from the intent on every onCreate, recreation included, but are passed on only
     * when the fragment is first created.
     */
    private PhotoModel photo;
    private List<PhotoModel> photoList;

    @Override
    public Object getComponentHost() {
        return getComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponent();
        // A missing extra leaves null here, and that null is passed on to the fragment as is.
        photo = getIntent().getParcelableExtra("fullscreen_photo");
        photoList = getIntent().getParcelableArrayListExtra("fullscreen_photo_list");

        if (savedInstanceState == null) {
            addFragment(R.id.fragmentFullscreenPhotoContainer, FullscreenPhotoFragment.newInstance(photo, photoList));
        }
    }

    public GalleryComponent getComponent() {
        return component;
    }

    private void initComponent() {
        component = FullscreenPhotoComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fullscreen_photo;
    }

    @Override
    protected BasePresenter getViewPresenter() {
        return null;
    }
}
