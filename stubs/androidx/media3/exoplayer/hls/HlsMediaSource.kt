// Stand-in for media3's HLS module (media3-exoplayer-hls, not served): the media source factory that media3's
// default factory looks up for an HLS item. No playlist is parsed: the item's address is loaded as one progressive
// stream through the player's data sources, so a player that is given an HLS stream asks for it and reports what
// it finds.
package androidx.media3.exoplayer.hls

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

class HlsMediaSource private constructor() {
    class Factory(dataSourceFactory: DataSource.Factory) : MediaSource.Factory by ProgressiveMediaSource.Factory(dataSourceFactory)
}
