/*
 * Fixes describeContents at 0 for every subclass, since the override is final.
 */
package app.parcel2;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
