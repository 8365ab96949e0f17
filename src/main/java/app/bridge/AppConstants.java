package app.bridge;

/**
 * Built once at class load and shared by every user.
 */
public abstract class AppConstants {
    public static final t0.f_2 defaultConfig = t0.g_2.b(8);
}
