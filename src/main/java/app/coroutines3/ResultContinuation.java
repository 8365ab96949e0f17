/*
 * Resumes AppUtils.awaitResult by storing the incoming result, setting the sign bit of label and
 * calling awaitResult again with this continuation.
 */
package app.coroutines3;

import app.util2.AppUtils;

import app.coroutine.Continuation2;

import app.suspend.SuspendContinuation;

public final class ResultContinuation extends Continuation2 {
   public int label;
   public Object result;

   public ResultContinuation(SuspendContinuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppUtils.awaitResult(null, this);
   }
}
