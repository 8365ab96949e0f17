/*
 * Shows a photo gallery, handing the "gallery_url" and "gallery_title" intent extras to a
 * GalleryFragment, and on phones turns a device rotation into a fullscreen request. onCreate
 * builds the component before the fragment is placed, so getComponent already has a value during
 * fragment setup. On phones an OrientationEventListener runs between onResume and onPause as a
 * two-state machine in orientationState. A landscape reading in state 1 asks the fragment for
 * fullscreen and moves to state 2, and any portrait reading moves back to state 1. A result for
 * request code 101 on a phone pins the screen to sensor portrait.
 */
package com.talnora.motogp.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.OrientationEventListener;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.FullscreenPhotoComponentBuilder;
import com.talnora.motogp.internal.di.components.GalleryComponent;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.util.DeviceUtils;
import com.talnora.motogp.view.fragment.GalleryFragment;

public class GalleryActivity extends BaseActivity implements HasComponent {

    private GalleryComponent galleryComponent;
    // 1: waiting for a landscape turn, 2: fullscreen opened, waiting for a portrait turn
    private int orientationState;
    private OrientationEventListener orientationListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    @Override
    public Object getComponent() {
        return getGalleryComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupComponent();
        setupOrientationListener();
        replaceFragment(R.id.fragment_gallery_container, GalleryFragment.newInstance(getIntent().getStringExtra("gallery_url"), getIntent().getStringExtra("gallery_title")));
    }

    private void setupComponent() {
        this.galleryComponent = FullscreenPhotoComponentBuilder.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.galleryComponent.inject(this);
    }

    private void setupOrientationListener() {
        if (DeviceUtils.isPhone(this)) {
            this.orientationState = 1;
            this.orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
                @Override
                public void onOrientationChanged(int angle) {
                    // The state gate gives one fullscreen call per turn. Readings 90, 95 and 100
                    // in a row call onFullscreenClick once, because the first moves the state to
                    // 2.
                    if (GalleryActivity.this.orientationState == 1 && isLandscapeAngle(angle)) {
                        final Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_gallery_container);
                        // instanceof is false for null too, so an empty container leaves the state
                        // at 1 and the next landscape reading tries again.
                        if (contentFragment instanceof GalleryFragment) {
                            GalleryActivity.this.orientationState = 2;
                            ((GalleryFragment) contentFragment).onFullscreenClick();
                        }
                    }
                    // The angle ranges don't overlap, so one reading can't both open fullscreen
                    // and reset. Readings between ranges, such as 45 or 130, and the listener's -1
                    // for an unknown orientation leave the state unchanged.
                    if (isPortraitAngle(angle)) {
                        GalleryActivity.this.orientationState = 1;
                    }
                }
            };
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is null off phones, and canDetectOrientation is false without a usable
        // sensor, so the listener is then never enabled.
        if (this.orientationListener != null && this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        if (this.orientationListener != null) {
            // Disabled before super.onPause so no orientation callbacks reach a paused activity.
            this.orientationListener.disable();
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 101 on a phone locks the screen. Other codes and tablets keep their current
        // orientation rule.
        if (requestCode == 101 && DeviceUtils.isPhone(this)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    public GalleryComponent getGalleryComponent() {
        return galleryComponent;
    }

    private boolean isLandscapeAngle(int orientation) {
        // Inclusive windows of 20 degrees either side of 90 and 270.
        return (orientation >= 70 && orientation <= 110) || (orientation >= 250 && orientation <= 290);
    }

    private boolean isPortraitAngle(int orientation) {
        // Inclusive windows around 0 (split over the wrap at 360) and around 180.
        return (orientation >= 340 && orientation <= 360) || (orientation >= 0 && orientation <= 20) ||
                (orientation >= 160 && orientation <= 200);
    }

    @Override
    protected BasePresenter getMenuHost() {
        return null;
    }

}
