/*
 * Coroutine continuation. invokeSuspend saves the resumed value in result, marks label, and calls
 * emitPullResult on owner with itself.
 */
package app.garvabex;

/**
 * Resumption state for WelroLixViewModel.emitPullResult, which it re-enters on its owner.
 */
public final class ActionContinuationTwo extends ef0.c_2 {
  public int label;
  
  public Object result;
  
  public final WelroLixViewModel owner;
  
  public ActionContinuationTwo(WelroLixViewModel owner, ef0.c_2 completion) {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // ORing in Integer.MIN_VALUE sets only the top bit of label and leaves its lower bits
    // unchanged.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emitPullResult(this);
  }
}
