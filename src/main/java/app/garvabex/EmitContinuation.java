/*
 * Continuation for h0_2.emit. invokeSuspend records the resumed value, sets label's top bit, and
 * calls flow.emit again with a null first argument and itself.
 */
package app.garvabex;

import app.sessions.init.h0_2;
import app.sessions.init.n;

public final class EmitContinuation extends ef0.c_2 {
  public int index;
  
  public int label;
  
  public final h0_2 flow;
  
  public n collector;
  
  public Object result;
  
  public EmitContinuation(h0_2 flow, cf0.d_2 completion) {
    super(completion);
    this.flow = flow;
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return this.flow.emit(null, this);
  }
}
