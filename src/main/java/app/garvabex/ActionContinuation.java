package app.garvabex;

/**
 * Resumption state for WelroLixViewModel.fetchData; result keeps the value handed back on
 * resume.
 */
public final class ActionContinuation extends ef0.c_2 {
  public int label;
  
  public Object result;
  
  public final WelroLixViewModel owner;
  
  public ActionContinuation(WelroLixViewModel owner, ef0.c_2 completion) {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Sets the sign bit of label and keeps its lower bits, then re-enters fetchData with this
    // object.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetchData(this);
  }
}
