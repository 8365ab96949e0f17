package videoplayer

/*
 * The portrait player's modal destinations under the names that rennovan/NavigationLambda gives them: they are
 * app/navigation4's modal player routes (the root graph shows them with VideoPlayerContent's screens).
 */

/** A video with its player input (the payload's VideoPlayerModalData). */
internal typealias StatefulVideoPlayerModalDestination = app.navigation4.VideoPlayerWithExtraData

/** A video by its id alone. */
typealias SimpleVideoPlayerShort = app.navigation4.VideoPlayerJustWithVideoId

/** The live video. */
typealias VideoPlayerModalDestination = app.navigation4.LiveVideoPlayer
