package tags

/** A tag of a video's timeline (in no file; VideoTagView's one caller, setVideoTag, reads none of it). */
class VideoTagItem
