package app.content3

/**
 * SearchLambda encapsulates the parameters needed for a search operation.
 *
 * @param repository The holder of the content source and the mapper for the results.
 * @param compositeKeyParams The first list passed to the search request.
 * @param categories The second list passed to the search request.
 * @param size An optional size parameter for the results.
 * @param query Flag passed through to the search request.
 */
internal class SearchLambda(
    private val repository: InAppCampaign,
    private val compositeKeyParams: List<String>,
    private val categories: List<String>,
    private val size: Int?,
    private val query: Boolean,
) {
    /**
     * Runs the search, extracts the data of each hit (null when there are no hits)
     * and passes the result to the holder's mapper.
     */
    suspend operator fun invoke() = repository.dtoMapper.mapList(
        repository.contentApi.searchContent(
            compositeKeyParams,
            categories,
            size,
            query
        ).hits?.map {
            // Only each hit's data reaches the mapper; when hits is null, the mapper receives null
            // rather than an empty list, so no hits and empty hits arrive differently.
            it.data
        }
    )
}
