package com.fennovex.officialmotogp.sports_domain.usecase

/**
 * The extras that the app's content cards show beside their content. What they hold is in no file:
 * every caller passes them on unread or drops them (the playlist widget keeps them as its extras,
 * null when this fails), so this gives none: a failure.
 */
class ContentCardExtrasUseCase {
    suspend operator fun invoke(): Result<Any> = Result.failure(IllegalStateException("The content cards' extras are in no file"))
}
