/*
 * A value pair of two refresh flags that is compared, hashed and printed field by field.
 */
package app.mvi;

public final class RefreshState {
    public final boolean forceRefresh;
    public final boolean isAutoRefreshing;

    public RefreshState(boolean z, boolean z2) {
        this.forceRefresh = z;
        this.isAutoRefreshing = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshState)) {
            return false;
        }
        RefreshState refreshState = (RefreshState) obj;
        // Two states are equal only when both flags match.
        if (this.forceRefresh != refreshState.forceRefresh) {
            return false;
        }
        return this.isAutoRefreshing == refreshState.isAutoRefreshing;
    }

    public final int hashCode() {
        // The hash is 31 times hash(forceRefresh) plus hash(isAutoRefreshing). For forceRefresh
        // true and isAutoRefreshing false, that is 31 * 1231 + 1237 = 39398.
        return Boolean.hashCode(this.isAutoRefreshing) + (Boolean.hashCode(this.forceRefresh) * 31);
    }

    /**
     * Yields text such as RefreshState(forceRefresh=true, isAutoRefreshing=false).
     */
    public final String toString() {
        boolean z = this.forceRefresh;
        boolean z2 = this.isAutoRefreshing;
        StringBuilder sb = new StringBuilder("RefreshState(forceRefresh=");
        sb.append(z);
        sb.append(", isAutoRefreshing=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
