/*
 * Keeps a TokenHolder given at construction and declares no methods.
 */
package account

import app.auth3.TokenHolder

internal class MyPassesUseCase(private val myPassesRepository: TokenHolder)
