/*
 * Keeps the state of a suspended loadPlaylistContent call on a PlaylistContentLoader. Its public
 * fields are neither read nor written in this class.
 */
package data.search;

import app.content4.PaginatedEntity;

import app.coroutine.c_2;

import java.util.List;

public final class ConfigLoadContinuation extends c_2 {
    public long time;
    public int position;
    public Object result;
    public int label;
    public Long id;
    public Integer pageIndex;
    public Boolean enabled;
    public PaginatedEntity entity;
    public List items;
    public boolean refresh;
    public final PlaylistContentLoader owner;

    public ConfigLoadContinuation(PlaylistContentLoader playlistContentLoader, c_2 continuation) {
        super(continuation);
        this.owner = playlistContentLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null for four arguments and false for the boolean, so this object is
        // the only state carried into the call.
        return this.owner.loadPlaylistContent(null, null, null, null, false, this);
    }
}
