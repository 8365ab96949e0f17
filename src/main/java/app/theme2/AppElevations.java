package app.theme2;

import app.coroutine3.b4_2;

public abstract class AppElevations {
    public static final b4_2 elevations;

    static {
        // This single 0 feeds all six size arguments, so changing it changes every one.
        float cornerSize = 0.0f;
        elevations = new b4_2(t0.g_2.b(cornerSize), t0.g_2.b(cornerSize),
                new t0.c_2(new t0.d_2(cornerSize), new t0.d_2(cornerSize), new t0.d_2(cornerSize), new t0.d_2(cornerSize)), 17);
    }
}
