/*
 * A factory function that ignores the given Context and returns the FrameLayout it was built with.
 */
package layout

import android.content.Context
import android.widget.FrameLayout
import kotlin.jvm.functions.Function1

class LayoutFactory(val layout: FrameLayout, val variant: Int) : Function1<Context, FrameLayout> {
    override fun invoke(context: Context): FrameLayout = layout
}
