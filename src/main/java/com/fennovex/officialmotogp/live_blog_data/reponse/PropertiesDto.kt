package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

/**
 * The app reads none of this object's keys, so any object decodes to it.
 */
@Serializable
class PropertiesDto
