/*
 * Carries one sponsor logo URL string for a header.
 */
package app.home.model

data class AtCircuitHeaderEntity constructor(val sponsorLogoUrl: String)
