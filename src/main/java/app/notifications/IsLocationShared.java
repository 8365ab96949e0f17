/*
 * A permission intent that carries one boolean about location sharing. Equality, hashing and the
 * string form all depend only on that flag.
 */
package app.notifications;

import app.collections.StringFormatter;

public final class IsLocationShared extends PermissionAction {
  public final boolean isLocationEnable;

  public IsLocationShared(boolean isLocationEnable) {
    this.isLocationEnable = isLocationEnable;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IsLocationShared)) {
      return false;
    }
    IsLocationShared other = (IsLocationShared) o;
    return isLocationEnable == other.isLocationEnable;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(isLocationEnable);
  }

  @Override
  public final String toString() {
    // StringFormatter.join takes the prefix and suffix first and the value last, the reverse of
    // the Helpers.join calls in the count classes.
    return StringFormatter.join("IsLocationShared(isLocationEnable=", ")", isLocationEnable);
  }
}
