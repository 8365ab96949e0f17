package ui.racing;

import app.account.ComposeSlotLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SharedConfigHolder {

	/**
	 * Created once when the class loads; every reader sees the same instance.
	 */
	public static final ComposableLambda SHARED_CONFIG;

	static {
		ComposeSlotLambda layout = new ComposeSlotLambda(16);
		SHARED_CONFIG = new ComposableLambda(layout, false, 2087430487);
	}
}
