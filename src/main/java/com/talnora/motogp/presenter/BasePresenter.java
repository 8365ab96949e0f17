package com.talnora.motogp.presenter;

/**
 * The base of the screens' presenters: it holds the view that the presenter drives, from
 * {@link #setView} until the screen is destroyed. Written from its callers (no file had it).
 */
public abstract class BasePresenter<V> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    protected V getView() {
        return view;
    }

    /** The screen is gone: the view is no longer driven. */
    public void detach() {
        view = null;
    }
}
