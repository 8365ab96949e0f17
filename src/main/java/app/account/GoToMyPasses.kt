/*
 * A ModalContentState variant that holds one url string and compares by value as a data class.
 */
package app.account

data class GoToMyPasses(val url: String) : ModalContentState()
