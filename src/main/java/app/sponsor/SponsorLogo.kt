package app.sponsor

/** The address of a rail's sponsor logo, none when it is blank. */
fun toSponsorLogo(url: String?): String? = url?.takeIf { it.isNotBlank() }
