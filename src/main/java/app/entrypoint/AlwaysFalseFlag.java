/*
 * An InitState whose isReady always returns false, shared through the INSTANCE singleton.
 */
package app.entrypoint;

public final class AlwaysFalseFlag extends InitState {
    public static final AlwaysFalseFlag INSTANCE = new AlwaysFalseFlag();

    public AlwaysFalseFlag() {
        super();
    }

    @Override // app.entrypoint.InitState
    public final boolean isReady() {
        return false;
    }
}
