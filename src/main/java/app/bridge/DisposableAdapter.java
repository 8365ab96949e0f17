/*
 * Gives one dispose implementation to many kinds of cleanup. The constructor stores a target and a
 * kind, and dispose casts the target to the type that kind expects and tears it down. Teardowns
 * include removing a registered entry, closing or cancelling held resources, clearing a stored
 * reference, running a callback, and dismissing a dialog, popup or sheet. Kind and target type
 * must agree or dispose throws ClassCastException.
 */
package app.bridge;

import android.view.ActionMode;

import androidx.lifecycle.a1_2;

import app.billing.BillingConnector;

import ec.b_2;

import app.ui.gesture.x0_2;

import g.c_2;

import app.workflow.o1_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import app.coroutine3.b2_2;
import app.coroutine3.z5_2;

import app.animation.g0_2;
import app.animation.w0_2;

import r1.z_2;

public final class DisposableAdapter implements z_2 {
    /**
     * Values 0 to 14 have their own cases; any other value runs the z0.h_2 teardown.
     */
    public final int kind;
    public final Object target;

    public DisposableAdapter(Object obj, int i10) {
        this.kind = i10;
        this.target = obj;
    }

    @Override // r1.z_2
    public final void dispose() {
        switch (this.kind) {
            case 0:
                zv.n callbackManager = (zv.n) this.target;
                // Only an sw.f_2 can be handled here; any other manager fails with zv.r_2 rather
                // than being skipped.
                if (!(callbackManager instanceof sw.f_2)) {
                    throw new zv.r_2("Unexpected CallbackManager, please use the provided Factory.");
                }
                sw.f_2 factory = (sw.f_2) callbackManager;
                int requestCode = p30.j_2.a(1);
                // Removes using the boxed result of p30.j_2.a(1) as the key.
                factory.a.remove(Integer.valueOf(requestCode));
                return;
            case 1:
                b1.b_2 channelCloser = (b1.b_2) ((b1.c_2) this.target).c.getValue();
                // A null value means there is nothing to close.
                if (channelCloser != null) {
                    channelCloser.close();
                    return;
                }
                return;
            case 2:
                ((ex.b_2) this.target).e = null;
                return;
            case 3:
                i.g_2 launcher = ((g.a_2) this.target).a;
                // Disposing before the launcher is set is an error, not a no-op.
                if (launcher == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.b();
                return;
            case 4:
                CopyOnWriteArrayList<f.d_2> copyOnWriteArrayList = (CopyOnWriteArrayList<f.d_2>) ((c_2) this.target).b;
                // The iterator walks a snapshot, so cancel calls that change the list do not
                // disturb the loop, and every element present at the start is cancelled.
                Iterator<f.d_2> it2 = copyOnWriteArrayList.iterator();
                while (it2.hasNext()) {
                    ((f.d_2) it2.next()).cancel();
                }
                return;
            case 5:
                ((Function0) this.target).invoke();
                return;
            case 6:
                ((o1_2) this.target).b.invoke();
                return;
            case 7:
                j4.v_2 dialog = (j4.v_2) this.target;
                dialog.dismiss();
                // Dismisses first, then calls d() on the dialog's d field; the sheet in kind 9
                // follows the same order.
                dialog.d.d();
                return;
            case 8:
                j4.x_2 popup = (j4.x_2) this.target;
                popup.d();
                popup.getClass();
                a1_2.l(popup, null);
                popup.O.removeViewImmediate(popup);
                return;
            case 9:
                b2_2 sheet = (b2_2) this.target;
                sheet.dismiss();
                sheet.e.d();
                return;
            case 10:
                zf0.m_2 job = ((z5_2) this.target).c;
                // When no job is held there is nothing to cancel.
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 11:
                ((g0_2) this.target).d = null;
                return;
            case 12:
                w0_2 playerItemViewHolder = (w0_2) this.target;
                ab.y_2 billingFlowParams = playerItemViewHolder.c;
                if (billingFlowParams != null) {
                    // Clears the flag on any held c before dropping the reference, so a repeated
                    // dispose finds null and does nothing.
                    billingFlowParams.b = false;
                }
                playerItemViewHolder.c = null;
                return;
            case 13:
                BillingConnector billingConnector = (BillingConnector) this.target;
                b_2 client = billingConnector.b;
                // Follows the same pattern as kind 12: it calls b() on a held client, then nulls
                // the field so later disposes skip it.
                if (client != null) {
                    client.b();
                }
                billingConnector.b = null;
                return;
            case 14:
                ((x0_2) this.target).o();
                return;
            default:
                z0.h_2 owner = (z0.h_2) this.target;
                g2.x_2 content = owner.e;
                // Pending h() runs before content.a(), and any action mode is finished before the
                // h field is cleared.
                a9.l_2 pending = content.h;
                if (pending != null) {
                    pending.h();
                }
                content.a();
                ActionMode actionMode = owner.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                owner.h = null;
                return;
        }
    }

    /**
     * Builds a kind 0 adapter whose target is callbackManager.
     */
    public DisposableAdapter(ax.y_2 manager, zv.n callbackManager) {
        this(callbackManager, 0);
    }
}
