package androidx.room

/**
 * Pairs the observer [a] with the ids [b] and names [c] of the tables it observes.
 */
class o(
    @JvmField val a: n,
    @JvmField val b: IntArray,
    @JvmField val c: Array<String>
) {
    /**
     * This set is built once and returned for every single-table match.
     */
    @JvmField
    val d: Set<String> = if (c.isEmpty()) emptySet() else setOf(c[0])

    init {
        // b and c are parallel: b[i] is the id of table c[i].
        check(b.size == c.size)
    }

    /**
     * Passes to the observer the names of its tables whose ids are in [invalidatedTablesIds],
     * unless there are none.
     *
     * @param invalidatedTablesIds table ids of the tables that are invalidated.
     */
    fun a(invalidatedTablesIds: Set<Int?>) {
        val affectedTables: Set<String> = when (b.size) {
            0 -> setOf()
            1 -> if (invalidatedTablesIds.contains(b[0])) {
                d
            } else {
                setOf()
            }

            else -> {
                val tmp = ArrayList<String>()
                var i = 0
                for (tableId in b) {
                    if (invalidatedTablesIds.contains(tableId)) {
                        tmp.add(c[i])
                    }
                    i++
                }
                // Duplicate names collapse into one.
                tmp.toSet()
            }
        }
        // The observer is called only when at least one of its tables is affected.
        if (affectedTables.isNotEmpty()) {
            this.a.a(affectedTables)
        }
    }
}
