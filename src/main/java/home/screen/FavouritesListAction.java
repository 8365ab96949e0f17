/*
 * Two field-less FavouritesListActionBase singletons that can be distinguished only by reference.
 */
package home.screen;

public final class FavouritesListAction extends FavouritesListActionBase {
    public static final FavouritesListAction firstAction = new FavouritesListAction();
    public static final FavouritesListAction secondAction = new FavouritesListAction();
}
