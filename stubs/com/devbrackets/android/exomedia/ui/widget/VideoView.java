// Stand-in for ExoMedia's VideoView (a video player, not rebuilt): it hands on to Android's
// VideoView and its MediaPlayer, under the short names the code uses.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import d.d.a.a.f;

public class VideoView extends android.widget.VideoView {
    // The player's volume, set once the player is prepared.
    public final Volume d_4 = new Volume();

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final f.d_2 listener) {
        super.setOnPreparedListener(player -> {
            d_4.player = player;
            listener.a();
        });
    }

    public void setOnCompletionListener(final f.b_2 listener) {
        super.setOnCompletionListener(player -> listener.a());
    }

    public void setOnErrorListener(final f.c_2 listener) {
        super.setOnErrorListener((player, what, extra) ->
                listener.a(new Exception("MediaPlayer error " + what + ", " + extra)));
    }

    // Stops playback.
    public void d() {
        stopPlayback();
    }

    public static class Volume {
        public MediaPlayer player;

        public void setVolume(float volume) {
            if (player != null) {
                player.setVolume(volume, volume);
            }
        }
    }
}
