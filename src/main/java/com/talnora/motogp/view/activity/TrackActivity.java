/*
 * Shows a TrackFragment once the app may write to external storage. On API 23 and later, onCreate
 * requests the permission and onPostResume checks it after every resume: if granted it adds the
 * fragment and closes the explanation dialog, otherwise it shows a dialog that opens the app
 * settings or closes the screen. Below API 23 the fragment is added straight from onCreate.
 * fragmentShown keeps the fragment from going in more than once, and restored stops it being added
 * over the one the fragment manager brings back.
 */
package com.talnora.motogp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.internal.di.HasComponent;
import com.talnora.motogp.internal.di.components.TrackComponent;
import com.talnora.motogp.internal.di.components.TrackComponentBuilder;
import com.talnora.motogp.presenter.BasePresenter;
import com.talnora.motogp.view.fragment.TrackFragment;

public class TrackActivity extends BaseActivity implements HasComponent {

    private TrackComponent trackComponent;
    private AlertDialog permissionDialog;
    private boolean fragmentShown;
    private boolean restored;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state present, the fragment manager recreates the earlier TrackFragment by
        // itself.
        restored = savedInstanceState != null;
        initComponent();
        // skipInit comes from the base class; when set, no request is made here and, below API 23,
        // no fragment is added, while onPostResume still checks on newer versions.
        if (!skipInit) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!hasStoragePermission()) {
                    // Request code 1; the outcome is picked up by onPostResume, which runs again
                    // once the system permission dialog closes.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
            } else {
                onStorageAvailable();
            }
        }
    }

    // Runtime permissions: retry every time the user comes back, e.g. from the app settings
    @Override protected void onPostResume() {
        super.onPostResume();
        // Below API 23 storage permission is granted at install, so nothing is checked here.
        if (Build.VERSION.SDK_INT >= 23 && !fragmentShown) {
            if (hasStoragePermission()) {
                onStorageAvailable();
                // Dismissed after the fragment is added, which covers a return from settings with
                // the permission now granted.
                dismissPermissionDialog();
            } else {
                showPermissionDialog();
            }
        }
    }

    private void onStorageAvailable() {
        addTrackFragment();
        fragmentShown = true;
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    private void showPermissionDialog() {
        // Created once and reused, so repeated resumes never stack several dialogs.
        if (permissionDialog == null) {
            permissionDialog = createPermissionDialog();
        }
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    private AlertDialog createPermissionDialog() {
        String message = getResources().getString(R.string.storage_permission_message);
        String negative = getResources().getString(R.string.storage_permission_settings_button);
        String positive = getResources().getString(R.string.storage_permission_back_button);
        String title = getResources().getString(R.string.storage_permission_title);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(negative.toUpperCase(), new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    openAppSettings();
                }
            }).setNegativeButton(positive.toUpperCase(), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        })
            .setTitle(title);
        return builder.create();
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package URI opens the details page of this app instead of a general settings list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Settings start in their own task; on return, onPostResume checks the permission again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    private void addTrackFragment() {
        // On a restored activity the fragment already exists, so adding here would place a second
        // one.
        if (!restored) {
            // The Intent extras are handed to TrackFragment.newInstance as its arguments.
            addFragment(R.id.fragment_container, TrackFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override public Object getComponent() {
        return getTrackComponent();
    }


    public void initComponent() {
        trackComponent = TrackComponentBuilder.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .build();
        trackComponent.inject(this);
    }

    public TrackComponent getTrackComponent() {
        return trackComponent;
    }

    /**
     * Returns null, so no presenter is handed to the base class.
     */
    @Override protected BasePresenter getPresenter() {
        return null;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_track;
    }
}
