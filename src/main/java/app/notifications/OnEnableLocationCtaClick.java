/*
 * A call-to-action event that carries an int count. Two events are equal exactly when their counts
 * match, and Integer.hashCode keeps equal events hashing alike.
 */
package app.notifications;

import app.common.Helpers;

public final class OnEnableLocationCtaClick extends CtaAction {
  public final int count;

  public OnEnableLocationCtaClick(int count) {
    this.count = count;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the class is final, instanceof is enough to reject null and every other type.
    if (!(o instanceof OnEnableLocationCtaClick)) {
      return false;
    }
    OnEnableLocationCtaClick other = (OnEnableLocationCtaClick) o;
    return count == other.count;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(count);
  }

  @Override
  public final String toString() {
    return Helpers.join(count, "OnEnableLocationCtaClick(count=", ")");
  }
}
