package com.ixsafen.fenrinex.utils.parsing

/**
 * An enum whose constants carry the string that the server and the analytics events use for them.
 */
interface EnumWithValue {
    val value: String
}
