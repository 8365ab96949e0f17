/*
 * A plain holder object, not a RecyclerView one, that keeps the spinner label text view bound from
 * the given view.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class VideoSpinnerViewHolder {

    @Bind(R.id.videoActionBarSpinnerText)
    public TextView tvName;

    public VideoSpinnerViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
