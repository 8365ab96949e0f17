/*
 * Row of the tablet video menu. ButterKnife fills the row layout and label, and a tap on the row
 * is forwarded to an ItemClickListener together with the value of e().
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

public class VideoTabletMenuViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.videoTabletMenuRowLayout)
    ViewGroup layout;

    @Bind(R.id.videoTabletMenuText)
    TextView tvName;

    private ItemClickListener listener;

    public VideoTabletMenuViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.videoTabletMenuRowLayout)
    public void onMenuItemClicked() {
        // Without a listener the tap is dropped.
        if (listener != null) listener.onItemClick(e());
    }

    /**
     * Getters let outside code style the row and set its text, since the fields themselves are
     * package-private.
     */
    public ViewGroup getLayout() {
        return layout;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
