package app.decoding

import app.content4.PlaylistItem

/**
 * kind picks the role. 3 is the parent given to a page of items that belongs to no playlist: a
 * playlist item without a title.
 */
class DecoderConfig(val kind: Int) : PlaylistItem {
    override fun getTitle(): String = ""
}
