package app.session;

import kotlin.coroutines.Continuation;


public interface SessionSettings {
    Object fetch(Continuation continuation2);

    /**
     * getEnabled and getRatio return boxed types, so callers must handle null.
     */
    Boolean getEnabled();

    wf0.c_2 getConfig();

    Double getRatio();
}
