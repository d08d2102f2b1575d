// Stand-in for ExoMedia's VideoView (a video player, not rebuilt): it hands on to Android's
// VideoView and its MediaPlayer.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

public class VideoView extends android.widget.VideoView {
    // The prepared player, whose volume setVolume sets.
    public MediaPlayer player;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        super.setOnPreparedListener(player -> {
            this.player = player;
            listener.onPrepared();
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        super.setOnCompletionListener(player -> listener.onCompletion());
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        super.setOnErrorListener((player, what, extra) ->
                listener.onError(new Exception("MediaPlayer error " + what + ", " + extra)));
    }

    /**
     * In this stub, a volume set before the prepared callback has stored the player, or with no
     * prepared listener set, is dropped, unlike ExoMedia's VideoView, which passes it to its
     * player.
     */
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }
}
