/*
 * Single-method interface whose getAppSetIdInfo returns an untyped Play services Task.
 */
package app.appset.id;

import com.google.android.gms.tasks.Task;

public interface AppSetIdProvider {
   Task getAppSetIdInfo();
}
