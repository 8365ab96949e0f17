package app.media

import com.fennovex.officialmotogp.common_data.response.ErrorResponseDTO
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json

/**
 * Reads a server's error answer; an answer that the client cannot convert (no JSON content type)
 * is read from its text.
 */
suspend fun parseErrorResponse(response: HttpResponse): ErrorResponseDTO {
    return try {
        response.body<ErrorResponseDTO>()
    } catch (e: NoTransformationFoundException) {
        Json.Default.decodeFromString(ErrorResponseDTO.serializer(), response.bodyAsText())
    }
}
