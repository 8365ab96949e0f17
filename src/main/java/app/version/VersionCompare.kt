package app.version

/** Reads up to [digits] numeric parts of [version], filling missing parts with zeros. */
fun parseVersionParts(regex: Regex, digits: Int, version: String): List<Int> {
    // Extract the numeric part of the version using regex
    val numericPart: String = regex.find(version)?.value ?: ""

    // Split the numeric part by "." and convert each component to Int
    val parts: List<Int> = buildList {
        // A string without leading digits yields no parts, so "beta" reads as all zeros. A segment
        // too large for Int is skipped, which shifts later parts left.
        for (segment in numericPart.split(".")) {
            val number = segment.toIntOrNull()
            if (number != null) {
                add(number)
            }
        }
    }

    val trimmedParts = parts.take(digits)

    val padding = List(digits - trimmedParts.size) { 0 }

    return trimmedParts + padding
}
/** Compares two version strings with a specific number of digits. */
fun String.compareVersions(
    digits: Int,
    other: String,
): VersionComparison {
    // Define a regex pattern to match the numeric part of a version string
    val numericRegex = """^\d+(\.\d+)*""".toRegex()

    // Parse the numeric parts
    val parts1 = parseVersionParts(numericRegex, digits, this)
    val parts2 = parseVersionParts(numericRegex, digits, other)

    // Compare the components one by one
    for (i in 0 until digits) {
        // The first differing part decides, numerically, so "1.10" is NEWER than "1.9". Parts
        // beyond digits are ignored.
        if (parts1[i]<parts2[i]) {
            return VersionComparison.OLDER
        }
        if (parts1[i]>parts2[i]) {
            return VersionComparison.NEWER
        }
    }
    return VersionComparison.EQUAL
}

fun String.compareVersion(
    other: String,
    digits: Int = 3,
) = compareVersions(digits, other)

/**
 * A null version is never equal.
 */
fun String.isVersionEqualTo(
    version: String?,
    digits:Int = 3
): Boolean = version != null && compareVersions(digits, version) == VersionComparison.EQUAL

fun String.isVersionInRange(
    minimum: String?,
    maximum: String?,
    digits:Int = 3
): Boolean {
    // Both bounds are inclusive, and a null bound leaves that side open.
    val isAboveMinimum = minimum == null || compareVersions(digits, minimum) != VersionComparison.OLDER
    val isBelowMaximum = maximum == null || compareVersions(digits, maximum) != VersionComparison.NEWER
    return isAboveMinimum && isBelowMaximum
}

/**
 * A null version counts as satisfied, so this returns true.
 */
fun String.isVersionNewerThan(
    version: String?,
    digits:Int = 3
): Boolean = version == null || compareVersions(digits, version) == VersionComparison.NEWER

fun String.isVersionOlderThan(
    version: String?,
    digits:Int = 3
): Boolean = version == null || compareVersions(digits, version) == VersionComparison.OLDER
