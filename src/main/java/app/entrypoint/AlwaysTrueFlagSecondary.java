/*
 * Behaves the same as AlwaysTrueFlag: an InitState singleton whose isReady returns the constant
 * true held in enabled.
 */
package app.entrypoint;

public final class AlwaysTrueFlagSecondary extends InitState {
    public static final AlwaysTrueFlagSecondary INSTANCE = new AlwaysTrueFlagSecondary();
    public static final boolean enabled = true;

    public AlwaysTrueFlagSecondary() {
        super();
    }

    @Override // app.entrypoint.InitState
    public final boolean isReady() {
        return enabled;
    }
}
