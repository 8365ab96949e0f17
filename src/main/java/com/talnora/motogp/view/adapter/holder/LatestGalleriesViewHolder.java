/*
 * Holds a row with a title and an inner RecyclerView of galleries. The constructor binds both
 * views, and a tap on the title row passes e() to the SectionClickListener set through
 * setSectionListener.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennovex.officialmotogp.R;

public class LatestGalleriesViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.rv_photos_latest_galleries)
    RecyclerView rvLatestGalleries;

    @Bind(R.id.tv_photos_latest_title)
    TextView tvTitle;

    private SectionClickListener sectionListener;

    public LatestGalleriesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Nested scrolling is turned off so the inner list does not pass nested scroll events up
        // to the scrolling parent it sits in.
        rvLatestGalleries.setNestedScrollingEnabled(false);
    }

    public void setSectionListener(SectionClickListener sectionListener) {
        this.sectionListener = sectionListener;
    }

    @OnClick(R.id.ly_photos_latest_title)
    public void onSectionTitleClick() {
        sectionListener.onSectionSelected(e());
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public RecyclerView getGalleriesView() {
        return rvLatestGalleries;
    }

    public interface SectionClickListener {
        void onSectionSelected(int sectionIndex);
    }
}
