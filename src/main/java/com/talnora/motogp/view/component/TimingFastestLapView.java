/*
 * Shows one lap's timing as a footer row: rider name, lap number, total time, four sector times, a
 * team colour strip and a rider-number image. Every constructor inflates the footer layout into
 * this view and binds the fields. bindLap fills them from a LapTiming, and clear blanks the texts
 * and paints the strip black. The fields stay null until a constructor has run inflateFooter.
 */
package com.talnora.motogp.view.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fennovex.officialmotogp.R;
import com.talnora.motogp.model.LapTiming;
import com.talnora.motogp.model.TeamColor;
import com.talnora.motogp.util.ImageLoader;
import com.talnora.motogp.util.TimeFormatter;

public class TimingFastestLapView extends FrameLayout {

	/* Bind all views */
	@Bind(R.id.footerRiderName) TextView footerRiderName;
	/**
	 * Like this field, the three "Label" fields below also receive formatted sector times in
	 * bindLap.
	 */
	@Bind(R.id.footerSectorOneValue) TextView footerSectorOneValue;
	@Bind(R.id.footerSectorTwoLabel) TextView footerSectorTwoLabel;
	@Bind(R.id.footerSectorThreeLabel) TextView footerSectorThreeLabel;
	@Bind(R.id.footerSectorFourLabel) TextView footerSectorFourLabel;
	@Bind(R.id.footerLapValue) TextView footerLapValue;
	@Bind(R.id.footerTotalTime) TextView footerTotalTime;
	@Bind(R.id.footerRiderNumber) ImageView footerRiderNumber;
	@Bind(R.id.footerRiderColor) View footerRiderColor;

	public TimingFastestLapView(Context context) {
		super(context);

		inflateFooter(context, this);
	}

	public TimingFastestLapView(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflateFooter(context, this);
	}

	public TimingFastestLapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		inflateFooter(context, this);
	}

	/**
	 * The four-argument FrameLayout constructor exists only from API 21, so this constructor must
	 * not be called on older devices.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TimingFastestLapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		inflateFooter(context, this);
	}

	/**
	 * Inflate the footer layout into the root and bind its views
	 * @param context the context used to get the inflater
	 * @param root the root layout for the inflation
	 */
	private void inflateFooter(Context context, ViewGroup root){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to root makes the layout's children children of this FrameLayout, which is
		// where ButterKnife looks for the ids.
		inflater.inflate(R.layout.timings_table_footer, root, true);

		// Must come after the inflate: before it the ids are not in the tree and binding fails.
		ButterKnife.bind(this);
		// Turns off ButterKnife's debug logging; the call is global rather than limited to this
		// view.
		ButterKnife.setDebug(false);
	}

	/**
	 * Binds the lap values into the view views
	 * @param lap values to be bind
	 * @param teamColor rider team color
	 */
	public void bindLap(LapTiming lap, TeamColor teamColor, int championshipId){
		// A null lap changes nothing, so earlier values stay on screen; call clear to blank them.
		if(lap != null) {
			footerRiderName.setText(lap.getRiderName());
			footerLapValue.setText(String.valueOf(lap.getLapNumber()));
			footerTotalTime.setText(TimeFormatter.format(lap.getLapTime()));

			// Championship id 1 takes the primary sector times; any other id, such as 2 or 0,
			// takes the secondary ones.
			if (championshipId == 1) {
				footerSectorOneValue.setText(TimeFormatter.format(lap.getPrimarySectorOneTime()));
				footerSectorTwoLabel.setText(TimeFormatter.format(lap.getPrimarySectorTwoTime()));
				footerSectorThreeLabel.setText(TimeFormatter.format(lap.getPrimarySectorThreeTime()));
				footerSectorFourLabel.setText(TimeFormatter.format(lap.getPrimarySectorFourTime()));
			} else {
				footerSectorOneValue.setText(TimeFormatter.format(lap.getSecondarySectorOneTime()));
				footerSectorTwoLabel.setText(TimeFormatter.format(lap.getSecondarySectorTwoTime()));
				footerSectorThreeLabel.setText(TimeFormatter.format(lap.getSecondarySectorThreeTime()));
				footerSectorFourLabel.setText(TimeFormatter.format(lap.getSecondarySectorFourTime()));
			}
			// A null colour, or an empty colour string, skips the update and keeps the previous
			// strip colour. A string such as "#FF0000" is parsed, but one Color.parseColor cannot
			// read throws IllegalArgumentException.
			if(teamColor != null && !TextUtils.isEmpty(teamColor.getColor())){
				footerRiderColor.setBackgroundColor(Color.parseColor(teamColor.getColor()));
			}

			ImageLoader.loadRiderNumber(footerRiderNumber, lap.getRiderNumber(), getContext());
		}
	}

	/**
	 * Removes all the bind lap values
	 */
	public void clear(){
		// The rider-number image is not reset here and keeps the last loaded image.
		footerRiderName.setText("");
		footerSectorOneValue.setText("");
		footerSectorTwoLabel.setText("");
		footerSectorThreeLabel.setText("");
		footerSectorFourLabel.setText("");
		footerLapValue.setText("");
		footerTotalTime.setText("");
		// Black is the strip colour for a row with no lap.
		footerRiderColor.setBackgroundColor(Color.BLACK);
	}
}
