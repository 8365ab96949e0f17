/*
 * Read-only style contract for the first-time slide: a background color resource id plus main
 * title, subtitle, cta and instructions styles, exposed only through getters.
 */
package app.style;

import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideCTAStyle;
import com.ixsafen.fenrinex.style.players.BlazeFirstTimeSlideTextStyle;
import com.ixsafen.fenrinex.style.players.IPlayerFirstTimeSlideInstructions;

/**
 * Style values of the first-time slide.
 */
public interface FirstTimeSlideStyle {

    int getBackgroundColorResId ();

    BlazeFirstTimeSlideTextStyle getMainTitle ();

    BlazeFirstTimeSlideTextStyle getSubtitle ();

    BlazeFirstTimeSlideCTAStyle getCta ();

    IPlayerFirstTimeSlideInstructions getInstructions ();
}
