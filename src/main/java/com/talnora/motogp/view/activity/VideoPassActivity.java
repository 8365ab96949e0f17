/*
 * Hosts the video pass content fragment in fragment_container. When the intent sets
 * force_screen_orientation_portrait, it keeps the screen in portrait, following the sensor between
 * the two portrait directions.
 */
package com.talnora.motogp.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.fragment.VideoPassFragments;

public class VideoPassActivity extends FragmentHostActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean lockOrientation = getIntent().getBooleanExtra("force_screen_orientation_portrait", false);
        if (lockOrientation){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override protected void addContentFragment() {
        addFragment(R.id.fragment_container, VideoPassFragments.contentFragment());
    }
}
