/*
 * Holder for the promoted entry of a news header. ButterKnife binds its title, video icon and root
 * layout, and a tap on the root is forwarded to the EventActions given at construction. Those
 * actions are held only through a WeakReference, so this holder does not keep them alive.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.NewsHeaderAdapter;
import com.talnora.motogp.view.widget.LinearLayoutAsPicassoTarget;

import java.lang.ref.WeakReference;

public class PromotedViewHolder extends RecyclerView.ViewHolder {

    final private WeakReference<NewsHeaderAdapter.EventActions> eventActionsRef;
    @Bind(R.id.tv_homenews_promoted_title)
    public TextView tvPromotedTitle;
    @Bind(R.id.iv_homenews_promoted_videoicon)
    public ImageView ivVideoicon;
    @Bind(R.id.ly_homenews_promoted_root)
    public LinearLayoutAsPicassoTarget rootView;

    public PromotedViewHolder(View v, NewsHeaderAdapter.EventActions actions) {
        super(v);
        eventActionsRef = new WeakReference<>(actions);
        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.ly_homenews_promoted_root)
    public void onPromotedContentClick() {
        NewsHeaderAdapter.EventActions actions = eventActionsRef.get();
        // If the weakly held actions have already been collected, get() yields null and the click
        // is dropped.
        if (actions != null) {
            actions.onContentClick();
        }
    }
}
