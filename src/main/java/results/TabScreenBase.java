package results;

import app.mvi.ScreenState;
import app.mvi.UiIntent;
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2;

/**
 * Adds no members. Subclasses get all of their behavior from BaseViewModel2.
 */
public abstract class TabScreenBase extends BaseViewModel2<ScreenState, UiIntent, Object> {
}
