/*
 * Holds one row of the menu options list. It binds the row's label and coming-soon text views and
 * reports taps on the label to an ItemClickListener, passing the row's current adapter position.
 */
package com.talnora.motogp.view.menu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.view.adapter.holder.listeners.ItemClickListener;

public class OptionsViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.menuOptionLabel)
    TextView text;

    @Bind(R.id.comingSoonLabel)
    TextView comingSoon;
    private ItemClickListener listener;

    public OptionsViewHolder(View itemView) {
        super(itemView);
        // Binding runs first so that text is non-null when the click listener is attached to it.
        ButterKnife.bind(this, itemView);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must be called before the label can be tapped, because a null
                // listener throws here. The position comes from getAdapterPosition, which is
                // RecyclerView.NO_POSITION (-1) while the row has no adapter position.
                listener.onItemClick(getAdapterPosition());
            }
        });
    }

    public TextView getText() {
        return text;
    }

    public TextView getComingSoon() {
        return comingSoon;
    }

    /**
     * The listener can be replaced at any time. Only the one held when a tap arrives is called.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
