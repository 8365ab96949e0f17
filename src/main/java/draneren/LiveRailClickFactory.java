/*
 * Each invoke builds a new OnLiveVideoRailClicked carrying forceLive; both $r8$classId values give
 * the same result.
 */
package draneren;

import kotlin.jvm.functions.Function0;

public final class LiveRailClickFactory implements Function0 {
  public final int $r8$classId;
  public final boolean forceLive;

  public LiveRailClickFactory(boolean z, int i) {
    this.$r8$classId = i;
    this.forceLive = z;
  }

  @Override
  public final Object invoke() {
    switch (this.$r8$classId) {
      case 0:
        return new OnLiveVideoRailClicked(this.forceLive);
      default:
        return new OnLiveVideoRailClicked(this.forceLive);
    }
  }
}
