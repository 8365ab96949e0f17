package app.session;

public interface SessionSettings {
    Object fetch(cf0.d_2 continuation2);

    /**
     * getEnabled and getRatio return boxed types, so callers must handle null.
     */
    Boolean getEnabled();

    wf0.c_2 getConfig();

    Double getRatio();
}
