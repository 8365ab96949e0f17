package androidx.room

/**
 * Observer of a set of tables.
 *
 * @param tables The names of the tables observed by this observer, kept in [a].
 */
abstract class n(tables: Array<String>) {

    /**
     * This is the same array that was passed in; it is not copied.
     */
    @JvmField
    val a: Array<String> = tables

    /**
     * Called when some of the observed tables are invalidated.
     *
     * @param tables A set of invalidated tables.
     */
    abstract fun a(tables: Set<String>)
}
