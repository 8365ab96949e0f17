/*
 * Final subclass of f1_2 that adds no members.
 */
package app.livedata;

import androidx.lifecycle.f1_2;

public final class EmptyLiveData extends f1_2 {
}
