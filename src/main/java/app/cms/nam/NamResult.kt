package app.cms.nam

/**
 * What a CMS widget's loader gives for the widget: its [Success] data, or an [Error] with what went
 * wrong ([NamResultAdapter][app.nam.widget2.NamResultAdapter] hands either to the NAM library).
 */
sealed class NamResult<out T> {
    data class Success<out T>(val data: T) : NamResult<T>()

    data class Error(val message: String?, val th: Throwable?) : NamResult<Nothing>()

    /** The data turned by [transform]; an error stays as it is. */
    inline fun <R> map(transform: (T) -> R): NamResult<R> = when (this) {
        is Success -> Success(transform(data))
        is Error -> this
    }
}
