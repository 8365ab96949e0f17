/*
 * Inflates the player activity binding from a LayoutInflater, so it can be passed wherever a
 * function from inflater to binding is expected.
 */
package app.stories

import android.view.LayoutInflater
import ce.BlazeLayoutPlayerActivityBinding

class PlayerBindingInflater : (LayoutInflater) -> BlazeLayoutPlayerActivityBinding {
    override fun invoke(p1: LayoutInflater) = BlazeLayoutPlayerActivityBinding.inflate(p1)
}
