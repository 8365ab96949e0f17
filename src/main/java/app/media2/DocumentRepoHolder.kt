/*
 * Holds one ServiceBinding, exposed read-only as documentRepository, with no behavior.
 */
package app.media2

import app.content3.ServiceBinding

class DocumentRepoHolder(
    val documentRepository: ServiceBinding,
)
