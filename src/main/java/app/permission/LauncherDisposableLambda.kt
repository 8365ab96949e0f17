/*
 * Builds the disposable for a permission launcher: invoke first stores launcher on state, which
 * lets launchPermissionRequest run instead of throwing, then returns a LauncherDisposable with
 * mode 0 for kind 0 and mode 1 for any other kind.
 */
package app.permission

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class LauncherDisposableLambda: Lambda<Any?>, Function1<r1.a0_2, Any?> {
    val state: PermissionState
    val launcher: g.g_2<String, Boolean>
    val kind: Int
    constructor(
        state: PermissionState,
        launcher: g.g_2<String, Boolean>,
        kind: Int

    ) : super(1) {
        this.state = state
        this.launcher = launcher
        this.kind = kind
    }



    override fun invoke(scope: r1.a0_2): Any? {
        state.launcher = launcher
        return LauncherDisposable(state, if (kind == 0) 0 else 1)
    }
}
