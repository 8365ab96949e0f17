/*
 * Pairs a session header with its list of untyped timing entries.
 */
package app.timing

data class HeaderAndTimingsEntity(
    val header: WelroLixLiteHeaderEntity,
    val timings: List<Any?>,
)
