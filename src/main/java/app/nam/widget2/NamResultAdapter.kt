package app.nam.widget2

import app.cms.nam.NamResult
import com.pl.library.cms.nam.domain.entity.NamWidget
import com.pl.library.cms.nam.domain.entity.NamWidgetData

/**
 * Subclasses inherit both callbacks: a success gives its data, a failure itself.
 */
abstract class NamResultAdapter : NamWidget<Any, NamResult<*>, NamWidgetData<Any>> {
    override fun onSuccess(result: NamResult<*>): Any? {
        return (result as? NamResult.Success)?.data
    }

    override fun onFailure(error: NamResult<*>): Any? {
        return error as? NamResult.Error
    }
}
