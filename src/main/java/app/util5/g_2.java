/*
 * Final class with no fields or methods of its own that implements f_2.
 */
package app.util5;

public final class g_2 implements f_2 {}
