/*
 * A permission-screen event that carries an int count. Equality and hashing compare only the
 * count, so events with the same count are interchangeable as map keys.
 */
package app.notifications;

import app.common.Helpers;

public final class OnRequestPermissions extends PermissionScreenEvent {
  public final int count;

  public OnRequestPermissions(int count) {
    this.count = count;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the class is final, instanceof rejects null and every foreign type.
    if (!(o instanceof OnRequestPermissions)) {
      return false;
    }
    OnRequestPermissions other = (OnRequestPermissions) o;
    return count == other.count;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(count);
  }

  @Override
  public final String toString() {
    return Helpers.join(count, "OnRequestPermissions(count=", ")");
  }
}
