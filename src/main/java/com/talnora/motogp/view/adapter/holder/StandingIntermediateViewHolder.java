/*
 * Holds one intermediate standings row that shows up to four riders, one per intermediate.
 * ButterKnife binds the position text and the nine container cells. The constructor then searches
 * inside each container for the rider number, name, name layout, pit lane, info image, team colour
 * and previous-value widgets, because every rider cell and every previous cell reuses the same
 * inner ids. All widgets end up in public fields that outside code writes to directly.
 */
package com.talnora.motogp.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;

public class StandingIntermediateViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.intermediatePositionText)
    public TextView riderPositionText;

    /**
     * The rider1 to rider4 groups and the previous texts have no Bind annotation. They stay null
     * until the constructor's lookups, and a lookup yields null if that cell's layout lacks the
     * id.
     */
    public ImageView rider1Number;
    public TextView rider1Name;
    public LinearLayout rider1NameLayout;
    public TextView rider1PitLane;
    public ImageView rider1InfoImage;
    public View rider1TeamColor;
    @Bind(R.id.intermediate1RiderCell)
    public View intermediate1RiderCell;

    public TextView previous1Text;
    @Bind(R.id.intermediate1PreviousCell)
    public View intermediate1PreviousCell;

    public ImageView rider2Number;
    public TextView rider2Name;
    public LinearLayout rider2NameLayout;

    public TextView rider2PitLane;
    public ImageView rider2InfoImage;
    public View rider2TeamColor;
    @Bind(R.id.intermediate2RiderCell)
    public View intermediate2RiderCell;

    public TextView previous2Text;
    @Bind(R.id.intermediate2PreviousCell)
    public View intermediate2PreviousCell;

    public ImageView rider3Number;
    public TextView rider3Name;
    public LinearLayout rider3NameLayout;
    public TextView rider3PitLane;
    public ImageView rider3InfoImage;
    public View rider3TeamColor;
    @Bind(R.id.intermediate3RiderCell)
    public View intermediate3RiderCell;

    public TextView previous3Text;
    @Bind(R.id.intermediate3PreviousCell)
    public View intermediate3PreviousCell;

    public ImageView rider4Number;
    public TextView rider4Name;
    public LinearLayout rider4NameLayout;
    public TextView rider4PitLane;
    public ImageView rider4InfoImage;
    public View rider4TeamColor;
    @Bind(R.id.intermediate4RiderCell)
    public View intermediate4RiderCell;

    public TextView previous4Text;
    @Bind(R.id.intermediate4PreviousCell)
    public View intermediate4PreviousCell;

    /**
     * Only the fourth intermediate has a time cell; its text view is looked up from inside it into
     * intermediate4TimeText.
     */
    @Bind(R.id.intermediate4Time)
    public View intermediate4Time;
    public TextView intermediate4TimeText;

    /**
     * The lookups below must come after ButterKnife.bind, because the container fields are null
     * until it runs.
     */
    public StandingIntermediateViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        // The search starts from intermediate1RiderCell rather than from the whole row. This keeps
        // the riderNumber found here apart from the same id in the other three rider cells; a
        // row-level search could return one view for all four riders. A child of another widget
        // type under that id makes the cast throw ClassCastException.
        rider1Number = (ImageView) intermediate1RiderCell.findViewById(R.id.riderNumber);
        rider1Name = (TextView) intermediate1RiderCell.findViewById(R.id.riderName);
        rider1NameLayout = (LinearLayout) intermediate1RiderCell.findViewById(R.id.riderNameLayout);
        rider1PitLane = (TextView) intermediate1RiderCell.findViewById(R.id.pitLane);
        rider1InfoImage = (ImageView) intermediate1RiderCell.findViewById(R.id.riderInfoImageView);
        rider1TeamColor = intermediate1RiderCell.findViewById(R.id.riderTeamColor);
        // Each previous cell holds one intermediatePrevious text, found the same way from its own
        // container.
        previous1Text = (TextView) intermediate1PreviousCell.findViewById(R.id.intermediatePrevious);

        rider2Number = (ImageView) intermediate2RiderCell.findViewById(R.id.riderNumber);
        rider2Name = (TextView) intermediate2RiderCell.findViewById(R.id.riderName);
        rider2NameLayout = (LinearLayout) intermediate2RiderCell.findViewById(R.id.riderNameLayout);
        rider2PitLane = (TextView) intermediate2RiderCell.findViewById(R.id.pitLane);
        rider2InfoImage = (ImageView) intermediate2RiderCell.findViewById(R.id.riderInfoImageView);
        rider2TeamColor = intermediate2RiderCell.findViewById(R.id.riderTeamColor);
        previous2Text = (TextView) intermediate2PreviousCell.findViewById(R.id.intermediatePrevious);

        // The third and fourth groups repeat the first two exactly, differing only in the
        // container searched, so a new inner id must be added to all four blocks.
        rider3Number = (ImageView) intermediate3RiderCell.findViewById(R.id.riderNumber);
        rider3Name = (TextView) intermediate3RiderCell.findViewById(R.id.riderName);
        rider3NameLayout = (LinearLayout) intermediate3RiderCell.findViewById(R.id.riderNameLayout);
        rider3PitLane = (TextView) intermediate3RiderCell.findViewById(R.id.pitLane);
        rider3InfoImage = (ImageView) intermediate3RiderCell.findViewById(R.id.riderInfoImageView);
        rider3TeamColor = intermediate3RiderCell.findViewById(R.id.riderTeamColor);
        previous3Text = (TextView) intermediate3PreviousCell.findViewById(R.id.intermediatePrevious);

        rider4Number = (ImageView) intermediate4RiderCell.findViewById(R.id.riderNumber);
        rider4Name = (TextView) intermediate4RiderCell.findViewById(R.id.riderName);
        rider4NameLayout = (LinearLayout) intermediate4RiderCell.findViewById(R.id.riderNameLayout);
        rider4PitLane = (TextView) intermediate4RiderCell.findViewById(R.id.pitLane);
        rider4InfoImage = (ImageView) intermediate4RiderCell.findViewById(R.id.riderInfoImageView);
        rider4TeamColor = intermediate4RiderCell.findViewById(R.id.riderTeamColor);
        previous4Text = (TextView) intermediate4PreviousCell.findViewById(R.id.intermediatePrevious);

        // Only intermediate4Time is searched for a time text; the other intermediates have no
        // matching field.
        intermediate4TimeText = (TextView) intermediate4Time.findViewById(R.id.intermediateTimeText);
    }
}
