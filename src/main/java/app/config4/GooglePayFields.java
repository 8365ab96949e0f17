/*
 * Exposes one shared list of four field-name strings, built once through Kotlin's listOf helper.
 */
package app.config4;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class GooglePayFields {
    public static final List fieldNames = CollectionsKt.listOf(new String[]{"GP_countryIso", "GP_Date", "GP_DateSmall", "GP_number"});
}
