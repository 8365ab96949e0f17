/*
 * Builds an int table once at class load, sized to the SelriTiaPlatform constant count. Positions
 * 0 to 3 hold 1 to 4, and any later positions stay 0.
 */
package app.compose;

import app.privatra.SelriTiaPlatform;

public abstract class RouteModeSwitchMap {
  public static final int[] platformSwitchMap;

  static {
    int[] iArr = new int[SelriTiaPlatform.values().length];
    try {
      iArr[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    platformSwitchMap = iArr;
  }
}
