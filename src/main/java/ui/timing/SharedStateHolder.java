package ui.timing;

import app.bridge.ScreenContentLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SharedStateHolder {

	/**
	 * Created once when the class loads and shared by every reader.
	 */
	public static final ComposableLambda SHARED_STATE;

	static {
		ScreenContentLambda layout = new ScreenContentLambda(13);
		SHARED_STATE = new ComposableLambda(layout, false, -140076525);
	}
}
