/*
 * Five field-less ErrorInfo singletons. With no equals override they differ only by identity, so
 * compare them with == against these fields.
 */
package app.orientation.mode;

public final class ModeHolder implements ErrorInfo {
    public static final ModeHolder firstMode = new ModeHolder();
    public static final ModeHolder secondMode = new ModeHolder();
    public static final ModeHolder thirdMode = new ModeHolder();
    public static final ModeHolder fourthMode = new ModeHolder();
    public static final ModeHolder fifthMode = new ModeHolder();
}
