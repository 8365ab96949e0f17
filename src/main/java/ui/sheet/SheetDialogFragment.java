/*
 * Dialog fragment that builds an OTDialog from the fragment's context and theme. Before either
 * kind of dismissal, it makes sure that dialog's behavior object exists and reads its hideable
 * flag, then hands off to the base class.
 */
package ui.sheet;

import android.app.Dialog;
import android.os.Bundle;

import dialog.DialogFragmentBase;

public class SheetDialogFragment extends DialogFragmentBase {

    @Override
    public final void dismiss() {
        Dialog dialog = getDialog();
        // getDialog may return a dialog of another type, or null. instanceof is false for both, so
        // these cases go straight to the base dismissal.
        if (dialog instanceof OTDialog) {
            OTDialog otDialog = (OTDialog) dialog;
            if (otDialog.behavior == null) {
                otDialog.ensureBehavior();
            }
            boolean dismissWithAnimation = otDialog.behavior.hideable;
        }
        super.dismiss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        if (dialog instanceof OTDialog) {
            OTDialog otDialog = (OTDialog) dialog;
            if (otDialog.behavior == null) {
                otDialog.ensureBehavior();
            }
            boolean dismissWithAnimation = otDialog.behavior.hideable;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new OTDialog(getContext(), getTheme());
    }
}
