// Not a stand-in: the first commit's Kotlin files that hold Compose compiler output pass `composer,
// changed` to @Composable functions by hand, which Kotlin allows only inside @Composable code. They
// call the composable through lowered(composer) { Composable(args) } instead: the block is a
// composable lambda, at run time a Function2<Composer, Int, T>, and is run with the composer that the
// file was given, so the real composable runs in the caller's composition.
@file:JvmName("Lowered")

package composejava

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun <T> lowered(composer: Composer, changed: Int = 0, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(composer, changed)
