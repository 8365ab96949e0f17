/*
 * Wraps one page of untyped items with its paging metadata and an optional parent playlist item.
 */
package app.content4

data class PaginatedEntity(
    val data: List<*>,
    val metadata: PageInfoEntity,
    val parentInfo: PlaylistItem? = null
) {

    fun countItemsOnPage(): Int {
        val page = metadata.page
        val pageSize = metadata.pageSize
        val lastPage = metadata.numPages - 1
        // Page is zero-based: with 25 entries, page size 10 and three pages, page 2 expects 5
        // items.
        val initialConfig =
            if (page == lastPage) metadata.numEntries % pageSize else if (page >= lastPage) 0 else pageSize
        // Both branches yield data.size.
        return (if (initialConfig == data.size) initialConfig else data.size)
    }

}
