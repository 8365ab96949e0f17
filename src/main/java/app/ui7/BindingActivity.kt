/*
 * Base activity that inflates the view binding its subclass supplies and shows it as content. The
 * base context is wrapped with the SDK's forced layout direction first.
 */
package app.ui7

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.sdk.internal.ActivityUtils
import com.ixsafen.fenrinex.shared.FenriNex

abstract class BindingActivity<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> B,
) : AppCompatActivity() {

    lateinit var binding: B

    /**
     * Final, so no subclass can skip the layout-direction wrapping.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ActivityUtils.wrapWithLayoutDirection(base, FenriNex.forceLayoutDirection))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Errors are handed to the SDK's global catcher.
        try {
            super.onCreate(savedInstanceState)
            // If any step here throws, binding stays uninitialised and reading it later throws.
            binding = bindingInflater(layoutInflater)
            setContentView(binding.root)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
