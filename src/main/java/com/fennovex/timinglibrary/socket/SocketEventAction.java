/*
 * Acts as both a socket event listener and an ack callback; index 0 and 1 pass the arguments to
 * RxWebSocket's text and Gson send-result handlers, and any other index passes them to
 * WebSocketOnSubscribe.onSocketEvent.
 */
package com.fennovex.timinglibrary.socket;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

public final class SocketEventAction implements Emitter.Listener, Ack {
  public final int index;

  public SocketEventAction(int i) {
    this.index = i;
  }

  @Override
  public final void call(Object... objArr) {
    switch (index) {
      case 0:
        RxWebSocket.ignoreTextSendResult(objArr);
        return;
      case 1:
        RxWebSocket.ignoreGsonSendResult(objArr);
        return;
      default:
        WebSocketOnSubscribe.onSocketEvent(objArr);
        return;
    }
  }
}
