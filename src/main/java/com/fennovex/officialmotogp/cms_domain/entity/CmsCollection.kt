package com.fennovex.officialmotogp.cms_domain.entity

import app.content4.ContentEntity

/**
 * One page of the content server's items: [items] of page [page] (counted from 0) of [numPages],
 * at most [pageSize] each, [totalCount] in all.
 */
data class CmsCollection(
    val items: List<ContentEntity>,
    val page: Int,
    val pageSize: Int,
    val numPages: Int,
    val totalCount: Int,
)
