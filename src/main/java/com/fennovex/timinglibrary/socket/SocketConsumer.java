/*
 * Routes each value given to accept to one of thirty static handlers spread across RxWebSocket and
 * the header, intermediates, messages, standing and timing views. The index fixed at construction
 * picks the handler, and the handler receives both the value and the stored Function1. A single
 * Acceptor class can thus stand in for many different callbacks. Nothing changes after
 * construction, so one instance always goes to the same handler.
 */
package com.fennovex.timinglibrary.socket;

import com.fennovex.timinglibrary.ui.view.header.HeaderView;
import com.fennovex.timinglibrary.ui.view.intermediates.IntermediatesView;
import com.fennovex.timinglibrary.ui.view.messages.MessagesView;
import com.fennovex.timinglibrary.ui.view.standing.StandingView;
import com.fennovex.timinglibrary.ui.view.timing.TimingView;

import kotlin.jvm.functions.Function1;

import functions.Acceptor;

public final class SocketConsumer implements Acceptor {
  /**
   * Selects the handler in accept; cases 0 to 28 each map to their own handler.
   */
  public final int index;
  /**
   * Passed unchanged to whichever handler the index selects; this class never calls it itself.
   */
  public final Function1 function;

  public SocketConsumer(Function1 function1, int i) {
    this.index = i;
    this.function = function1;
  }

  @Override
  public final void accept(Object obj) {
    // Each case returns right after its call, so exactly one handler runs for each accepted value.
    switch (index) {
      case 0:
        RxWebSocket.dispatchOnCloseQueueError(obj, this.function);
        return;
      case 1:
        RxWebSocket.dispatchCloseDisposableError(obj, this.function);
        return;
      case 2:
        RxWebSocket.dispatchCloseDisposableNext(obj, this.function);
        return;
      case 3:
        RxWebSocket.dispatchCloseSocketClosedNext(obj, this.function);
        return;
      case 4:
        RxWebSocket.dispatchCloseSocketClosedError(obj, this.function);
        return;
      case 5:
        RxWebSocket.dispatchOnClosingQueue(obj, this.function);
        return;
      case 6:
        HeaderView.forwardChampionshipImagesValue(obj, this.function);
        return;
      case 7:
        HeaderView.forwardChampionshipImagesError(obj, this.function);
        return;
      case 8:
        HeaderView.forwardTimingSubscriptionValue(obj, this.function);
        return;
      case 9:
        HeaderView.forwardInitTimingValue(obj, this.function);
        return;
      case 10:
        IntermediatesView.dispatchListScroll3(obj, this.function);
        return;
      case 11:
        IntermediatesView.dispatchStart18(obj, this.function);
        return;
      case 12:
        IntermediatesView.dispatchStart19(obj, this.function);
        return;
      case 13:
        IntermediatesView.dispatchListScroll4(obj, this.function);
        return;
      case 14:
        IntermediatesView.dispatchStart6(obj, this.function);
        return;
      case 15:
        IntermediatesView.dispatchStart7(obj, this.function);
        return;
      case 16:
        IntermediatesView.dispatchStart9(obj, this.function);
        return;
      case 17:
        IntermediatesView.dispatchStart10(obj, this.function);
        return;
      case 18:
        IntermediatesView.dispatchStart12(obj, this.function);
        return;
      case 19:
        IntermediatesView.dispatchStart13(obj, this.function);
        return;
      case 20:
        IntermediatesView.dispatchStart15(obj, this.function);
        return;
      case 21:
        IntermediatesView.dispatchStart16(obj, this.function);
        return;
      case 22:
        MessagesView.invokeSubscriber(obj, this.function);
        return;
      case 23:
        StandingView.acceptDataInfo(obj, this.function);
        return;
      case 24:
        StandingView.acceptStanding(obj, this.function);
        return;
      case 25:
        StandingView.acceptDataInfoError(obj, this.function);
        return;
      case 26:
        StandingView.acceptStandingError(obj, this.function);
        return;
      case 27:
        TimingView.acceptConnectionState(obj, this.function);
        return;
      case 28:
        TimingView.acceptConnectionError(obj, this.function);
        return;
      // Catches every index not listed above, so both 29 and -1 reach acceptWeatherBackgrounds
      // rather than failing.
      default:
        TimingView.acceptWeatherBackgrounds(obj, this.function);
        return;
    }
  }
}
