/*
 * Plain holder, not a RecyclerView.ViewHolder, that binds a progress view and a photo ImageView
 * from a given view in its constructor so that callers can reach them through the getters.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class PhotoPagerViewHolder {

    @Bind(R.id.pb_gallerydet_photo)
    View progressBar;
    @Bind(R.id.iv_gallerydet_photo)
    ImageView ivPhoto;

    public PhotoPagerViewHolder(View v) {
        ButterKnife.bind(this, v);
    }

    public View getProgressBar() {
        return progressBar;
    }

    public ImageView getIvPhoto() {
        return ivPhoto;
    }
}
