package app.nam.widget2

import com.pl.library.cms.nam.domain.entity.NamWidget
import app.orientation.mode.Result
import app.util2.CoroutineUtils

/**
 * Subclasses inherit both callbacks, and both success and failure are unwrapped through
 * CoroutineUtils.
 */
abstract class NamResultAdapter : NamWidget<Result<String>> {
    override fun onSuccess(result: Result<String>): Any? {
        return CoroutineUtils.unwrapResult(result)
    }

    override fun onFailure(error: Result<String>): Any? {
        return CoroutineUtils.unwrapError(error)
    }
}
