/*
 * Builds one shared CacheStore when the class first loads, wrapping a ModalComposableRouter
 * created with argument 4. Every reader of defaultStyle gets this same instance.
 */
package app.standings;

import app.sso.ModalComposableRouter;

import composables.CacheStore;

public abstract class ScreenConstants {
    public static final CacheStore defaultStyle;

    static {
        ModalComposableRouter modalComposableRouter = new ModalComposableRouter(4);
        defaultStyle = new CacheStore(modalComposableRouter, false, 235014892);
    }
}
