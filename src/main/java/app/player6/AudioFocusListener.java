/*
 * Audio focus callback that gives up the focus request of its AudioFocusController.
 */
package app.player6;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final AudioFocusController this$0;

   public AudioFocusListener(AudioFocusController controller) {
      this.this$0 = controller;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      // -1 is AudioManager.AUDIOFOCUS_LOSS. Gains and transient losses return early, so only a
      // permanent loss abandons the controller's lazily held focus request.
      if (focusChange != -1) {
         return;
      }

      this.this$0.audioManager.abandonAudioFocusRequest(this.this$0.lazyFocusRequest.getValue());
   }
}
