/*
 * A ScreenState with no fields, exposed as one shared INSTANCE.
 */
package net.selrelio;

import app.mvi.ScreenState;

public final class EmptyHeaders implements ScreenState {

	public static final EmptyHeaders INSTANCE = new EmptyHeaders();
}
