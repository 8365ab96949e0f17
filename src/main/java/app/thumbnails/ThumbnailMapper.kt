package app.thumbnails

import android.content.Context
import app.di2.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import entity.ConstructorEntity
import security.keyset.MasterKeysetProvider

/**
 * kind picks the role. 11 supplies the application's component, built for the application in
 * target.
 */
class ThumbnailMapper(val target: Any?, val kind: Int) : ComponentSupplier {
    override fun get(): Any = when (kind) {
        11 -> AppComponent(
            ApplicationContextModule(target as Context),
            MasterKeysetProvider(),
            ConstructorEntity(),
            ConstructorEntity(),
        )
        else -> throw AssertionError(kind)
    }
}
