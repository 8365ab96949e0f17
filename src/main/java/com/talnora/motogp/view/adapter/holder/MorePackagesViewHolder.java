/*
 * Holds one package card and turns its two taps into position-based callbacks. ButterKnife binds
 * the card's views in the constructor. onMoreInfoClick and onSubscribeClick pass e() to the
 * MorePackagesListener stored by setListener.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class MorePackagesViewHolder extends RecyclerView.w {

    /**
     * Both callbacks receive the value e() returns at the moment of the tap.
     */
    public interface MorePackagesListener {
        void onSubscribe(int position);

        void onMoreInfo(int position);
    }

    @Bind(R.id.ly_packages_item_header)
    public View lyHeader;

    @Bind(R.id.iv_packages_item_header)
    public ImageView ivHeader;

    @Bind(R.id.tv_packages_item_title)
    public TextView tvTitle;

    @Bind(R.id.ly_packages_features)
    public ViewGroup lyFeatures;

    @Bind(R.id.tv_packages_item_more_info)
    public TextView tvMoreInfo;

    @Bind(R.id.ly_packages_button)
    public View lySubscribeButton;

    @Bind(R.id.tv_packages_item_product_price)
    public TextView tvProductPrice;

    @Bind(R.id.tv_packages_item_caducity)
    public TextView tvCaducity;

    /**
     * Must be set before the first tap, because both click handlers call it without a null check.
     */
    private MorePackagesListener listener;

    public MorePackagesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_packages_item_more_info)
    public void onMoreInfoClick() {
        listener.onMoreInfo(e());
    }

    @OnClick(R.id.ly_packages_button)
    public void onSubscribeClick() {
        listener.onSubscribe(e());
    }

    /**
     * Returns this so the call can follow construction in one expression, for example new
     * MorePackagesViewHolder(v).setListener(l).
     */
    public MorePackagesViewHolder setListener(MorePackagesListener listener) {
        this.listener = listener;
        return this;
    }
}
