/*
 * Inflates the player activity layout without a parent and binds it, as a function object usable
 * wherever a LayoutInflater-to-binding factory is expected.
 */
package app.moments.ui

import android.view.LayoutInflater
import com.ixsafen.fenrinex.databinding.BlazeLayoutPlayerActivityBinding
import com.fennovex.officialmotogp.R

internal object PlayerBindingInflater : (LayoutInflater) -> BlazeLayoutPlayerActivityBinding {
    override fun invoke(inflater: LayoutInflater) =
        BlazeLayoutPlayerActivityBinding.bind(
            inflater.inflate(R.layout.blaze_layout_player_activity, null, false)
        )
}
