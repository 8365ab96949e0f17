/*
 * HubAction and UiEvent carrying a selected tab index. Equality and hash use only the index, and
 * no range check is made, so negative or too-large values are kept as given.
 */
package draneren;

import app.mvi.UiEvent;

public final class TabSelected extends HubAction implements UiEvent {
  public final int index;

  public TabSelected(int i) {
    this.index = i;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return (obj instanceof TabSelected) && this.index == ((TabSelected) obj).index;
  }

  public final int hashCode() {
    return Integer.hashCode(this.index);
  }

  public final String toString() {
    return "TabSelected(index=" + this.index + ")";
  }
}
