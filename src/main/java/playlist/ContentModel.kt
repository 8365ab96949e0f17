package playlist

import captions.ClosedCaption

/** What a player item plays, with the captions that it has. */
interface ContentModel {
    val closedCaptions: List<ClosedCaption>?
}
