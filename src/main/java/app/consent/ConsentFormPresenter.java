/*
 * Single-method interface that takes an Activity and a DismissListener in order to show a loaded
 * form.
 */
package app.consent;

import android.app.Activity;

public interface ConsentFormPresenter {

    void show(Activity activity, DismissListener dismissListener);

}
