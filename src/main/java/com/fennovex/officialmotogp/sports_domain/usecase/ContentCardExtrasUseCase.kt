package com.fennovex.officialmotogp.sports_domain.usecase

/**
 * The extras that the app's content cards show beside their content. What they hold is in no file:
 * every caller passes them on unread, and the content classes that keep them say they are always
 * null, so this gives none.
 */
class ContentCardExtrasUseCase {
    suspend operator fun invoke(): Result<Any?> = Result.success(null)
}
