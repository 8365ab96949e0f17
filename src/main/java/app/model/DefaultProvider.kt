/*
 * Supplies a fallback value chosen by kind. Most kinds return a stored default, and kind 0 passes
 * CollectionType, its two subclasses and their serializers to qg0.g_2. Kinds 19 and above throw an
 * IllegalStateException naming the provider that was not supplied. Nothing is cached, so kind 0
 * builds a new object on every call.
 */
package app.model

import app.locals.DefaultLocalValue
import app.locals.LocalDefaults
import app.providers.EmptyValue
import app.providers.FallbackValue
import app.providers.ProviderDefaults
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** Default values for composition locals and the errors for missing providers, selected by [kind]. */
class DefaultProvider(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // The subclass array and the serializer array both list ByContentReference first and
            // ByPlaylist second.
            0 ->
                qg0.g_2(
                    "com.fennovex.officialmotogp.common_domain.entity.CollectionType",
                    CollectionType::class,
                    arrayOf<KClass<*>>(
                        CollectionType.ByContentReference::class,
                        CollectionType.ByPlaylist::class,
                    ),
                    arrayOf<KSerializer<*>>(
                        CollectionType.ByContentReference.serializer(),
                        CollectionType.ByPlaylist.serializer(),
                    ),
                    arrayOf<Annotation>(),
                )
            // Kind numbers do not follow the LocalDefaults names: 1 gives fourth, 3 first, 4
            // second, 5 fifth and 6 third.
            1 -> LocalDefaults.fourth
            2 -> DefaultLocalValue
            3 -> LocalDefaults.first
            4 -> LocalDefaults.second
            5 -> LocalDefaults.fifth
            6 -> LocalDefaults.third
            // Kinds 7 and 8 both return r1.f_2.x called with an empty string.
            7 -> r1.f_2.x("")
            8 -> r1.f_2.x("")
            9 -> FallbackValue
            10 -> EmptyValue
            11 -> ProviderDefaults.second
            12 -> ProviderDefaults.third
            13 -> ProviderDefaults.fourth
            14 -> ProviderDefaults.fifth
            15 -> ProviderDefaults.first
            16 -> {
                // The value of b1.h_2.a is read and discarded, so this kind returns null.
                b1.h_2.a
                null
            }
            17 -> com.onesignal.internal.a_2()
            18 -> c60.i_2.a()
            // From kind 19 on, every kind throws. Any kind of 29 or more, or below 0, reaches else
            // and reports UrlProvider.
            19 -> throw IllegalStateException("No LocalModalNavController provided")
            20 -> throw IllegalStateException("No LocalMainNavController provided")
            21 -> throw IllegalStateException("No LocalFeatureNavigator provided")
            22 -> throw IllegalStateException("No LocalModalFeatureNavigator provided")
            23 -> throw IllegalStateException("No LocalModalNavigator provided")
            24 -> throw IllegalStateException("No LocalIntentNavigator provided")
            25 -> throw IllegalStateException("No LocalPaddingProvider provided")
            26 -> throw IllegalStateException("No LocalParentActivity provided")
            27 -> throw IllegalStateException("No LocalScaffoldStateProvider provided")
            28 -> throw IllegalStateException("No ToolbarController provided")
            else -> throw IllegalStateException("No UrlProvider provided")
        }
}
