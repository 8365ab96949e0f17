/*
 * Shows one season choice and reports when it is selected. ButterKnife binds the layout and text
 * in the constructor. A tap on the layout calls onSeasonClick, which passes e() and d() to the
 * SeasonSelectionListener set through setListener.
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

public class NoSpoilerSeasonViewHolder extends RecyclerView.w {

    /**
     * Package-private so the binder in the same package can assign it. Code outside the package
     * uses getLayout instead.
     */
    @Bind(R.id.seasonSelectorLayout)
    ViewGroup layout;

    @Bind(R.id.seasonText)
    TextView season;

    private SeasonSelectionListener listener;

    public NoSpoilerSeasonViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.seasonSelectorLayout)
    public void onSeasonClick() {
        // setListener must be called before the first tap. position receives e() and identifier
        // receives d().
        listener.onSeasonSelected(e(), d());
    }

    public ViewGroup getLayout() {
        return layout;
    }

    public TextView getSeason() {
        return season;
    }

    public void setListener(SeasonSelectionListener listener) {
        this.listener = listener;
    }

    public interface SeasonSelectionListener {
        void onSeasonSelected(int position, int identifier);
    }
}
