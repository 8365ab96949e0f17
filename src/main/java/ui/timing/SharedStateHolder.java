/*
 * When the class initializes, builds a single static g_2 value around a ScreenContentLambda, and
 * every reader shares it.
 */
package ui.timing;

import app.bridge.ScreenContentLambda;

import b2.g_2;

public abstract class SharedStateHolder {

	public static final g_2 SHARED_STATE;

	static {
		ScreenContentLambda layout = new ScreenContentLambda(13);
		SHARED_STATE = new g_2(layout, false, -140076525);
	}
}
