/*
 * Holds a user's subscription type, first name and optional favRiderId.
 */
package activity

data class UserConfigData(
    val subscriptionType: String,
    val favRiderId:String?,
    val firstName:String
)
