/*
 * Supplies the KSerializer for VideoPlayerModalData. It casts VideoPlayerModalData.lazyDelegate to
 * xe0.i_2, calls getValue and casts the result.
 */
package app.video.player;

import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VideoPlayerDomainSerializers {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((xe0.i_2) VideoPlayerModalData.lazyDelegate).getValue();
    }
}
