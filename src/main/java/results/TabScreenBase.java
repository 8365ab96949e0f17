package results;

import app.mvi.StateViewModel;

/**
 * Adds no members. Subclasses get all of their behavior from StateViewModel.
 */
public abstract class TabScreenBase extends StateViewModel {
}
