/*
 * Listens for socket events and forwards each event's arguments to a WebSocketOnSubscribe helper
 * together with the stored FlowableEmitter. The index picks the helper: 0 for emitConnected, 1 for
 * emitMessage, and any other value for emitError.
 */
package com.fennovex.timinglibrary.socket;

import io.reactivex.FlowableEmitter;
import io.socket.emitter.Emitter;

public final class SocketSubscriptionAction implements Emitter.Listener {
  public final int index;
  public final FlowableEmitter emitter;

  public SocketSubscriptionAction(FlowableEmitter eventKind2, int i) {
    this.index = i;
    this.emitter = eventKind2;
  }

  @Override
  public final void call(Object... objArr) {
    switch (index) {
      case 0:
        WebSocketOnSubscribe.emitConnected(this.emitter, objArr);
        return;
      case 1:
        WebSocketOnSubscribe.emitMessage(this.emitter, objArr);
        return;
      default:
        WebSocketOnSubscribe.emitError(this.emitter, objArr);
        return;
    }
  }
}
