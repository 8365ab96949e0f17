// Stand-in for Google Cast's remote media client (not served; see CastFramework.kt).
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaInfo

class RemoteMediaClient(val mediaInfo: MediaInfo?, val idleReason: Int)
