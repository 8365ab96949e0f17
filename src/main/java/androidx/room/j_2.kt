package androidx.room

/**
 * Inserts entities with a statement acquired from [d0_2] and releases the statement after each
 * call.
 */
abstract class j_2 : d0_2 {

    constructor(database: v_2, kind: Int) : super(database)

    constructor(database: v_2) : super(database)

    /**
     * Binds the values of an entity to the statement before it is executed.
     *
     * @param statement The statement that you should bind the parameters to.
     * @param entity The entity which holds the information to be persisted.
     */
    abstract fun j(statement: ja.g_2?, entity: Any?)

    /**
     * Inserts the entity into the database.
     *
     * @param entity The entity to insert.
     */
    open fun k(entity: Any?) {
        // The statement is released in finally even when binding or execution throws.
        val stmt = a()
        try {
            j(stmt, entity)
            // The row id from Y() is discarded here.
            stmt.Y()
        } finally {
            f(stmt)
        }
    }

    /**
     * Inserts the entity into the database and returns its row id.
     *
     * @param entity The entity to insert.
     * @return The row id of the insertion.
     */
    open fun l(entity: Any?): Long {
        val stmt = a()
        try {
            j(stmt, entity)
            return stmt.Y()
        } finally {
            f(stmt)
        }
    }

    /**
     * Inserts the entities and returns their new row ids.
     *
     * @param entities The entities to insert
     * @return The row ids of the insertions, in the order of [entities].
     */
    open fun m(entities: Array<out Any?>): ze0.b_2 {
        // One statement is rebound and reused for every entity. An empty array gives an empty
        // result.
        val stmt = a()
        try {
            val result = fh0.b_2.y()
            for (entity in entities) {
                // If an entity throws, the loop stops and the remaining entities are not inserted.
                j(stmt, entity)
                result.add(stmt.Y())
            }
            return fh0.b_2.u(result)
        } finally {
            f(stmt)
        }
    }
}
