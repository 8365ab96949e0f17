package app.modal

import android.os.Parcelable
import app.modal.feature.ToolbarStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * A modal's result on its way back: ComposeUtilsKt.publishModalResult stores it in the previous entry's saved
 * state under "modal_destination_result"; the screen that reads it there writes [value] under [key] into the
 * saved state of the entry of [route].
 */
@Parcelize
data class ModalDestinationResult(
    val route: String,
    val value: ToolbarStateParcelable,
    val key: String,
) : Parcelable
