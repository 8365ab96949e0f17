// Stand-in for androidx.viewbinding (not served by any registry here), written from the generated
// *Binding classes that implement it.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: gives the root of the views that it binds. */
public interface ViewBinding {
    View getRoot();
}
