package home.screen

/** What the user does on the home screen, as its UI events report it: the base of the home's actions. */
abstract class HomeAction
