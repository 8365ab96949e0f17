/*
 * Wraps one of two static RxWebSocket close routines as a Callable that returns a Boolean; the
 * index chosen at construction picks which routine call runs against the stored socket.
 */
package com.fennovex.timinglibrary.socket;

import java.util.concurrent.Callable;

public final class SocketCallable implements Callable<Boolean> {
  public final int index;
  public final RxWebSocket socket;

  public SocketCallable(RxWebSocket rxWebSocket, int i) {
    this.index = i;
    this.socket = rxWebSocket;
  }

  @Override
  public final Boolean call() {
    // Index 0 selects closeAfterSocketClosed; every other value, negative ones included, selects
    // closeImmediately.
    switch (index) {
      case 0:
        return RxWebSocket.closeAfterSocketClosed(this.socket);
      default:
        return RxWebSocket.closeImmediately(this.socket);
    }
  }
}
