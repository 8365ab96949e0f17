/*
 * Holds one shared RoundedCornerShape, created once at class load with argument 8.
 */
package app.bridge;

import androidx.compose.foundation.shape.RoundedCornerShape;
import composejava.ComposeJava;

public abstract class AppConstants {
    public static final RoundedCornerShape defaultConfig = ComposeJava.RoundedCornerShape(8);
}
