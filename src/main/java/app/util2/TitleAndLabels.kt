/*
 * Joins a title and its labels with dashes, so "Race" with labels ["a", "b"] gives "Race-a-b".
 */
package app.util2

fun joinTitleAndLabels(title: String, labels: List<String>): String {
    val builder = StringBuilder()
    // An empty title adds no leading dash, so ["a", "b"] alone gives "a-b".
    if (title.isNotEmpty()) {
        builder.append(title)
        builder.append("-")
    }
    labels.forEachIndexed { index, label ->
        builder.append(label)
        if (index != labels.lastIndex) {
            builder.append("-")
        }
    }
    return builder.toString()
}
