/*
 * One suspending lambda class holds three bodies, and count picks which one runs, each acting on
 * the captured NotificationPermissionViewModel. invoke builds a copy through create with the given
 * continuation, then runs invokeSuspend on it once with Unit. No body has a suspension point, so
 * each one returns Unit right away. Body 0 sets the request-count use case from
 * LocalDefaultsFactory(6). Body 1 pushes a PermissionStateUpdate built with 2, then sets the use
 * case from LocalDefaultsFactory(7). Any other count pushes a PermissionStateUpdate built with 3.
 */
package app.notifications;

import app.analytics3.LocalDefaultsFactory;
import app.coroutine.SuspendingLambda;
import app.coroutines2.Continuation2;
import app.coroutines4.SuspendMarker;
import app.functions.Func2;
import app.scope.ActiveScope;
import app.util2.CoroutineUtils;
import kotlin.Unit;

public final class PermissionCoroutine extends SuspendingLambda implements Func2 {
  // Selects which of the three coroutine bodies runs.
  public final int count;
  public final NotificationPermissionViewModel permissionState;

  @Override
  public final Continuation2 create(Object obj, Continuation2 continuation2) {
    // Any count other than 0 or 1 lands in the default branch, so the copy gets count 2. For
    // example, count 5 produces a copy with count 2, which still runs the same default body.
    switch (count) {
      case 0:
        return new PermissionCoroutine(permissionState, continuation2, 0);
      case 1:
        return new PermissionCoroutine(permissionState, continuation2, 1);
      default:
        return new PermissionCoroutine(permissionState, continuation2, 2);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The three branches are identical, so the body choice travels only through the count that
    // create copies.
    int kind = count;
    ActiveScope activeScope = (ActiveScope) obj;
    Continuation2 continuation2 = (Continuation2) obj2;
    switch (kind) {
      case 0:
        {
          PermissionCoroutine coroutine = (PermissionCoroutine) create(activeScope, continuation2);
          Unit unit = Unit.INSTANCE;
          coroutine.invokeSuspend(unit);
          return unit;
        }
      case 1:
        {
          PermissionCoroutine coroutine = (PermissionCoroutine) create(activeScope, continuation2);
          Unit unit = Unit.INSTANCE;
          coroutine.invokeSuspend(unit);
          return unit;
        }
      default:
        {
          PermissionCoroutine coroutine = (PermissionCoroutine) create(activeScope, continuation2);
          Unit unit = Unit.INSTANCE;
          coroutine.invokeSuspend(unit);
          return unit;
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    int kind = count;
    Unit unit = Unit.INSTANCE;
    NotificationPermissionViewModel permissionState = this.permissionState;
    switch (kind) {
      case 0:
        {
          SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
          // This runs before any view model call, so a failure it raises leaves the view model
          // untouched.
          CoroutineUtils.throwOnFailure(obj);
          permissionState.setRequestCountUseCase(new LocalDefaultsFactory(6));
          return unit;
        }
      case 1:
        {
          SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
          CoroutineUtils.throwOnFailure(obj);
          // The state update is applied before the request-count use case is replaced, and that
          // order is fixed for body 1.
          permissionState.updateState(new PermissionStateUpdate(permissionState, 2));
          permissionState.setRequestCountUseCase(new LocalDefaultsFactory(7));
          return unit;
        }
      default:
        {
          SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
          CoroutineUtils.throwOnFailure(obj);
          // The default body changes only the state and leaves the request-count use case as it
          // was.
          permissionState.updateState(new PermissionStateUpdate(permissionState, 3));
          return unit;
        }
    }
  }

  public PermissionCoroutine(NotificationPermissionViewModel notificationPermissionViewModel, Continuation2 continuation2, int i) {
    // Arity 2 matches invoke's two parameters, the scope and the continuation.
    super(2, continuation2);
    this.count = i;
    this.permissionState = notificationPermissionViewModel;
  }
}
