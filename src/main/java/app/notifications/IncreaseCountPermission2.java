package app.notifications;

import app.common.Helpers;

/**
 * Intent carrying one count; equals and hashCode depend on count only.
 */
public final class IncreaseCountPermission2 extends PermissionAction {
  public final int count;

  public IncreaseCountPermission2(int count) {
    this.count = count;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IncreaseCountPermission2)) {
      return false;
    }
    IncreaseCountPermission2 other = (IncreaseCountPermission2) o;
    return count == other.count;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(count);
  }

  @Override
  public final String toString() {
    // The printed name omits the trailing 2, so logs show IncreaseCountPermission(count=...).
    return Helpers.join(count, "IncreaseCountPermission(count=", ")");
  }
}
