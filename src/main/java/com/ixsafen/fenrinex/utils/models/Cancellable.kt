package com.ixsafen.fenrinex.utils.models

/** Work that was asked for and can be called off before it runs. */
interface Cancellable

/** A [Cancellable] that calls the work off through [onCancel]. */
class ActionCancellable(val onCancel: () -> Unit) : Cancellable
