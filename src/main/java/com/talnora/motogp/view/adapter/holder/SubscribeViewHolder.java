/*
 * Holds the views of one subscription package row and turns taps on its more-info text and
 * subscribe button into ActionListener callbacks that carry an int position. The constructor fills
 * the annotated fields through ButterKnife. setListener must supply a listener before either click
 * handler runs, since both handlers call it directly.
 */
package com.talnora.motogp.view.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

/**
 * Caches the views of a package item shown in a {@link RecyclerView}.
 */
public class SubscribeViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ly_packages_item_header) public View lyHeader;
    @Bind(R.id.iv_packages_item_header) public ImageView ivHeader;
    @Bind(R.id.tv_packages_item_title) public TextView tvTitle;
    @Bind(R.id.ly_packages_features) public ViewGroup lyFeatures;
    @Bind(R.id.tv_packages_item_more_info) public TextView tvMoreInfo;
    @Bind(R.id.ly_packages_button) public View lySubscribeButton;
    @Bind(R.id.tv_packages_item_product_price) public TextView tvProductPrice;
    @Bind(R.id.tv_packages_item_caducity) public TextView tvCaducity;

    private ActionListener listener;

    public SubscribeViewHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    /**
     * Returns this, so a holder can be created and given its listener in one expression.
     */
    public SubscribeViewHolder setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.tv_packages_item_more_info)
    public void onMoreInfoClick() {
        listener.onMoreInfo(j());
    }

    @OnClick(R.id.ly_packages_button)
    public void onSubscribeClick() {
        listener.onSubscribe(j());
    }

    /**
     * Both callbacks receive the int that j() returns at the moment of the tap.
     */
    public interface ActionListener {
        void onSubscribe(int position);
        void onMoreInfo(int position);
    }
}
