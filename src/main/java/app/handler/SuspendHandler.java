/*
 * Abstract application context whose subclasses must handle an Acceptor.
 */
package app.handler;

import app.acceptor.Acceptor;
import app.context.AppContext;

public abstract class SuspendHandler extends AppContext {
    public abstract void handle(Acceptor acceptor);

}
