/*
 * An InitState whose isReady always reports true through the constant enabled field, shared as
 * INSTANCE.
 */
package app.entrypoint;

public final class AlwaysTrueFlag extends InitState {
    public static final AlwaysTrueFlag INSTANCE = new AlwaysTrueFlag();
    public static final boolean enabled = true;

    public AlwaysTrueFlag() {
        super();
    }

    @Override // app.entrypoint.InitState
    public final boolean isReady() {
        return enabled;
    }
}
