/*
 * Keeps the given n cast to kotlin.jvm.internal.i_2; any other type throws on construction.
 */
package app.layout

abstract class FunctionAdapter(n: nf0.n<*, *, *>) {
    val function: kotlin.jvm.internal.i_2 = n as kotlin.jvm.internal.i_2
}
