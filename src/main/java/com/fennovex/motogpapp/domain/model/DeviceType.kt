/*
 * Maps each device kind to the lowercase string value it carries.
 */
package com.fennovex.motogpapp.domain.model

enum class DeviceType(val value: String) {
    MOBILE("phone"),
    TABLET("tablet"),
    TV("tv")
}
