package session

import com.ixsafen.fenrinex.app_configurations.models.AppConfigurationsDto
import retrofit2.Response
import retrofit2.http.GET

/**
 * The SDK's content service (Retrofit): the app configuration and the stories, moments and
 * videos of a data source.
 */
internal interface SessionStore {
    @GET("configurations")
    suspend fun getAppConfigurations(): Response<AppConfigurationsDto>
}
