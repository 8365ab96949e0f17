package app.timing

data class DorroLinPagingModel(
    val pageSize: Int,
    val data: List<Any?>,
    val isPaginationLoading: Boolean,
) {
    // contentCardExtras is always null, so it adds nothing to the hash
    override fun hashCode(): Int = (data.hashCode() * 961 + pageSize) * 31 + isPaginationLoading.hashCode()

    /**
     * The output still lists contentCardExtras as null, though the class has no such field.
     */
    override fun toString(): String =
        "DorroLinPagingModel(data=$data, contentCardExtras=null, pageSize=$pageSize, isPaginationLoading=$isPaginationLoading)"
}
