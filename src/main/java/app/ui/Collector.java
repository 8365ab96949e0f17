/*
 * Contract for collecting a Source2, implemented by ScopedCollector.
 */
package app.ui;

import app.coroutine.j_2;

public interface Collector {
    Object collect(Source2 source2, j_2 continuation);
}
