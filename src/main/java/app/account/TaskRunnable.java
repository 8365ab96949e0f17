/*
 * Bundles up to four captured objects and an integer variant into a no-argument function. Invoke
 * runs one of eight actions picked by the variant: submit a credential pair, refresh a rating
 * controller, set a toolbar's more action, move a work item to the foreground, launch sheet
 * coroutines based on position, set sheet animation specs, create a coroutine host, or forward
 * tracking arguments. Each branch casts the fields to the types it needs, so a variant paired with
 * the wrong objects fails with ClassCastException when invoked. The second constructor puts its
 * Function1 into first, which is where branches 0, 2 and 6 read their callback.
 */
package app.account;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

import app.anim.AnimSpec;
import app.anim.RatingSpec;
import app.anim.RatingUpdater;
import app.anim.RatingViewController;
import app.anim.SheetAnimator;

import app.async.Launcher;
import app.async.TaskScope;

import app.ui.gesture.CallbackFunction;

import app.compat.ServiceStarter;

import app.coroutine3.CoroutineHost;
import app.coroutine3.SheetPosition;
import app.coroutine3.SuspendBlock;

import app.functions.SixArgFunction;

import app.sheet.SheetAnchors;

import app.modal.feature.ToolbarController;

import app.tracking.EventArgs;

import app.ui.util.MutableValue;
import app.ui.util.ObservedState;
import app.ui.util.ObservedValue;

import app.workbase.ForegroundDetails;
import app.workbase.WorkLogger;

import app.workforeground.ForegroundIntents;

import app.workimpl.WorkIds;
import app.workimpl.WorkProcessor;
import app.workimpl.WorkRunner;

import app.workspec.WorkRecord;
import app.workspec.WorkRecordId;

import app.workstate.WorkStates;

import app.workutil.WakeLockFactory;
import app.workutil.WorkForegroundMover;

import com.fennovex.officialmotogp.sports_domain.usecase.UseCaseLambda;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements Function0 {
    /**
     * Branch selector for invoke; every value above 6 runs the default forwarding branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments in field order, first to fourth.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Shuffles the arguments: obj goes to second, function0 to third, obj2 to fourth and function1
     * to first.
     */
    public TaskRunnable(Object obj, Function0 function0, Object obj2, Function1 function1, int i) {
        this.variant = i;
        this.second = obj;
        this.third = function0;
        this.fourth = obj2;
        this.first = function1;
    }

    /**
     * Returns Unit from every branch except 3, which returns null, and 6, which returns the new
     * CoroutineHost.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Function1 callback = (Function1) this.first;
                ObservedState firstValue = (MutableValue) this.second;
                ObservedState secondValue = (MutableValue) this.third;
                ((MutableValue) this.fourth).setValue(Boolean.TRUE);
                // Both strings are read at invoke time, not at construction, so the pair holds
                // their current values.
                callback.invoke(new CredentialPair((String) firstValue.getValue(), (String) secondValue.getValue()));
                break;
            }
            case 1: {
                Float rating = (Float) this.first;
                RatingViewController ratingViewController = (RatingViewController) this.second;
                Float averageRating = (Float) this.third;
                RatingSpec ratingSpec = (RatingSpec) this.fourth;
                // Rebuilds only when the rating or the average differs; for example 4.5 and 4.2 on
                // both sides leaves the controller untouched. The rating must be non-null, because
                // equals is called on it.
                if (!rating.equals(ratingViewController.rating) || !averageRating.equals(ratingViewController.averageRating)) {
                    ratingViewController.rating = rating;
                    ratingViewController.averageRating = averageRating;
                    ratingViewController.ratingUpdater = new RatingUpdater(ratingSpec, rating, averageRating);
                    ratingViewController.ratingViewState.isVisible.setValue(Boolean.TRUE);
                    ratingViewController.isPendingUpdate = false;
                    ratingViewController.hasRatingChanged = true;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ToolbarController toolbarController = (ToolbarController) this.second;
                Function0 onSwitch = (Function0) this.third;
                Function0 onMore = (Function0) this.fourth;
                Function1 onSelect = (Function1) this.first;
                // The new more action captures both callbacks, the controller and the selection
                // callback, and replaces any earlier more action on the controller.
                UseCaseLambda useCaseLambda = new UseCaseLambda(onSwitch, onMore, toolbarController, onSelect, 8);
                toolbarController.moreAction = useCaseLambda;
                break;
            }
            case 3: {
                WorkForegroundMover mover = (WorkForegroundMover) this.first;
                UUID id = (UUID) this.second;
                ForegroundDetails foregroundDetails = (ForegroundDetails) this.third;
                Context context = (Context) this.fourth;
                String workSpecId = id.toString();
                WorkRecord workRecord = mover.specStore.findSpec(workSpecId);
                // Throws when the record is missing or its state is finished, so promotion applies
                // only to work that is still running.
                if (workRecord == null || WorkStates.isFinished(workRecord.state)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                WorkProcessor processor = mover.processor;
                // Holds the processor lock while moving the runner between its maps and creating
                // the wake lock, so concurrent callers see one consistent state.
                synchronized (processor.lock) {
                    WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    WorkRunner workRunner = (WorkRunner) processor.enqueuedWorkers.remove(workSpecId);
                    // With no enqueued runner for the id, no foreground service start happens
                    // here, but the notify intent below is still sent.
                    if (workRunner != null) {
                        // The wake lock is created and acquired only while none is held, and is
                        // then reused.
                        if (processor.foregroundLock == null) {
                            (processor.foregroundLock = WakeLockFactory.create(processor.context, "ProcessorForegroundLck")).acquire();
                        }
                        processor.foregroundWorkers.put(workSpecId, workRunner);
                        Intent startIntent = ForegroundIntents.startIntent(processor.context, WorkIds.idOf(workRunner.spec), foregroundDetails);
                        ServiceStarter.startForegroundService(processor.context, startIntent);
                    }
                }
                // The notify intent sent below carries the notification, its id and service type,
                // and the work spec id and generation from this record.
                WorkRecordId workRecordId = WorkIds.idOf(workRecord);
                String tag = ForegroundIntents.TAG;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundDetails.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundDetails.serviceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundDetails.notification);
                intent.putExtra("KEY_WORKSPEC_ID", workRecordId.workSpecId);
                intent.putExtra("KEY_GENERATION", workRecordId.generation);
                context.startService(intent);
                return null;
            }
            case 4: {
                CoroutineHost coroutineHost = (CoroutineHost) this.first;
                TaskScope scope = (TaskScope) this.second;
                SheetAnimator sheetAnimator = (SheetAnimator) this.third;
                Function0 onDone = (Function0) this.fourth;
                // Only from the expanded state, and with a partially expanded anchor present, does
                // it launch the animator block and SuspendBlock 0 and return without calling
                // onDone; otherwise SuspendBlock 1 runs and onDone is called when that job
                // completes.
                if ((SheetPosition) ((ObservedValue) coroutineHost.anchorState.currentValue).getValue() == SheetPosition.Expanded) {
                    SheetAnchors anchors = coroutineHost.anchorState.anchors();
                    SheetPosition partiallyExpanded = SheetPosition.PartiallyExpanded;
                    if (anchors.positions.containsKey(partiallyExpanded)) {
                        Launcher.launch(scope, null, null, new LaunchBlock(sheetAnimator, null, 15), 3);
                        Launcher.launch(scope, null, null, new SuspendBlock(coroutineHost, null, 0), 3);
                        return Unit.INSTANCE;
                    }
                }
                Launcher.launch(scope, null, null, new SuspendBlock(coroutineHost, null, 1), 3).invokeOnCompletion(new CallbackFunction(6, onDone));
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineHost coroutineHost = (CoroutineHost) this.first;
                AnimSpec expandSpec = (AnimSpec) this.second;
                AnimSpec collapseSpec = (AnimSpec) this.third;
                AnimSpec settleSpec = (AnimSpec) this.fourth;
                // Replaces all three specs together; no animation starts here.
                coroutineHost.expandSpec = expandSpec;
                coroutineHost.collapseSpec = collapseSpec;
                coroutineHost.settleSpec = settleSpec;
                break;
            }
            case 6:
                // Passes the fields to CoroutineHost in the order second, third, fourth, first.
                return new CoroutineHost((Function0) this.second, (Function0) this.third, (SheetPosition) this.fourth, (Function1) this.first);
            default: {
                SixArgFunction function = (SixArgFunction) this.first;
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                EventArgs eventArgs = (EventArgs) this.fourth;
                // Sends the two strings followed by the four EventArgs fields as the six arguments
                // of the call.
                function.invoke(firstText, secondText, eventArgs.first, eventArgs.second, eventArgs.third, eventArgs.fourth);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
