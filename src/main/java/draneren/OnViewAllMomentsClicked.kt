/*
 * Hub effect holding a title and an untyped label list with nullable elements.
 */
package draneren

data class OnViewAllMomentsClicked(
    val title: String,
    val labels: List<Any?>
) : HubEffect()
