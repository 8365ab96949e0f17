/*
 * Holds one shared float constant, DEFAULT_SIZE, set to 48, for use across the toolbar code.
 */
package app.compose.toolbar;

public abstract class ComposeDefaults {
   public static final float DEFAULT_SIZE = 48f;
}
