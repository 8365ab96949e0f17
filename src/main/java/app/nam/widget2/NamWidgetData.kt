/*
 * Returns the wrapped value only for the Data variant, else null.
 */
package app.nam.widget2

import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

fun NamWidgetDataType<*>.extractValue(): Any? {
    return (this as? NamWidgetDataType.Data<*>)?.value
}
