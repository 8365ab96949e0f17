/*
 * Carries an article's title, id and language as a tracking intent.
 */
package net.selrelio

import app.mvi.UiIntent

data class TrackNews(
    val title: String,
    val id: Long,
    val language: String
) :UiIntent
