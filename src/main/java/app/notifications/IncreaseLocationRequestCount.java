/*
 * A permission intent that carries an int count. Equality, hashing and the string form depend only
 * on that count, so two instances with the same count act as one value.
 */
package app.notifications;

import app.common.Helpers;

public final class IncreaseLocationRequestCount extends PermissionAction {
  public final int count;

  public IncreaseLocationRequestCount(int count) {
    this.count = count;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // No exact-class check is needed because the class is final; instanceof also rejects null.
    if (!(o instanceof IncreaseLocationRequestCount)) {
      return false;
    }
    IncreaseLocationRequestCount other = (IncreaseLocationRequestCount) o;
    return count == other.count;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(count);
  }

  @Override
  public final String toString() {
    // The printed name is IncreaseCountPermission, so logs show IncreaseCountPermission(count=...).
    return Helpers.join(count, "IncreaseCountPermission(count=", ")");
  }
}
