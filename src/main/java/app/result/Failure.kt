/*
 * Failed API result holding the error response; Nothing lets it fit any ApiResult.
 */
package app.result

import com.fennovex.officialmotogp.common_data.response.ErrorResponseDTO

data class Failure(val error: ErrorResponseDTO) : ApiResult<Nothing>()
