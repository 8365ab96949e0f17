/*
 * When the class initializes, builds a single static g_2 value around a ComposeSlotLambda, and
 * every reader shares it.
 */
package ui.racing;

import app.account.ComposeSlotLambda;

import b2.g_2;

public abstract class SharedConfigHolder {

	public static final g_2 SHARED_CONFIG;

	static {
		ComposeSlotLambda layout = new ComposeSlotLambda(16);
		SHARED_CONFIG = new g_2(layout, false, 2087430487);
	}
}
