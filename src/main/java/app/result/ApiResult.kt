package app.result

/**
 * The reply of a call to the sign-in service: ApiSuccess with the decoded body, or Failure with
 * the decoded error response.
 */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val data: T) : ApiResult<T>()
