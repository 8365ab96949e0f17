/*
 * Base widget parameters; title defaults to empty unless a subclass overrides it.
 */
package com.pl.library.cms.nam.domain.entity

abstract class NamWidgetParams {
    open val title: String = ""
}
