package com.fennovex.officialmotogp.home_domain.entity

import com.fennovex.officialmotogp.cms_domain.entity.CmsCollection

/** A news playlist of the home: its [title] and one page of its items. */
data class HomeNewsListing(val title: String, val collection: CmsCollection)
