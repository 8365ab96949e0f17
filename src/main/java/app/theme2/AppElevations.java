/*
 * Builds one static material3 Shapes from three rounded-corner shapes. Every corner size comes
 * from the single local cornerSize, 0, so changing that local changes all three together.
 */
package app.theme2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Shapes;

import composejava.ComposeJava;

public abstract class AppElevations {
    public static final Shapes elevations;

    static {
        float cornerSize = 0.0f;
        elevations = ComposeJava.Shapes(ComposeJava.RoundedCornerShape(cornerSize), ComposeJava.RoundedCornerShape(cornerSize),
                new RoundedCornerShape(ComposeJava.CornerSize(cornerSize), ComposeJava.CornerSize(cornerSize), ComposeJava.CornerSize(cornerSize), ComposeJava.CornerSize(cornerSize)));
    }
}
