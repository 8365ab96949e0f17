/*
 * Gives a per-item duration in milliseconds and a text layout, plus one spec object.
 */
package app.ui;

import app.layout.PlayerItem;

public interface Source2 {
    long getDurationMillis(PlayerItem playerItem);

    o2.c_2 getTextLayout(PlayerItem playerItem);

    x0.c_2 getSpec();
}
