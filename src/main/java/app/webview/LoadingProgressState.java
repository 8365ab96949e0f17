/*
 * WebViewState that carries a load progress number, with equality, hashing and text based on that
 * float alone.
 */
package app.webview;

public final class LoadingProgressState extends WebViewState {
    public final float progress;

    public LoadingProgressState(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingProgressState)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.progress, ((LoadingProgressState) other).progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
