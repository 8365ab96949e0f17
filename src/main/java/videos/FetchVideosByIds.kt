package videos

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import retrofit2.Response
import api.client.ServiceFactory

internal class FetchVideosByIds(private val ids: BlazeDataSourceType.Ids)
{
    /**
     * Returns null and sends nothing while ServiceFactory.sessionStore is null.
     */
    suspend operator fun invoke(): Response<Videos?>? = (ServiceFactory.sessionStore ?: return null).getVideosByIds(
            ids.orderType?.value,
            ids.stringRepresentation,
    )
}
