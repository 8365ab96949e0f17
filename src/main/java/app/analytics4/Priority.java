/*
 * Three constants, with ordinals fixed by declaration order: DEFAULT is 0, VERY_LOW 1, HIGHEST 2.
 */
package app.analytics4;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

}
