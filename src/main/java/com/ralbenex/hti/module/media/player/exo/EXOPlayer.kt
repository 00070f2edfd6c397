package com.ralbenex.hti.module.media.player.exo

import android.net.Uri
import android.view.TextureView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.io.File

/**
 * Plays one video file at a time on a TextureView, on the main thread.
 */
class EXOPlayer {

    private var player: ExoPlayer? = null

    /**
     * Plays [file] on [view] from its start; [onEnd] runs with true when it has played to the end,
     * with false when it cannot be played.
     */
    fun play(file: File, view: TextureView, onEnd: (played: Boolean) -> Unit) {
        stop()
        player = ExoPlayer.Builder(view.context).build().apply {
            setVideoTextureView(view)
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) onEnd(true)
                }

                override fun onPlayerError(error: PlaybackException) {
                    error.printStackTrace()
                    onEnd(false)
                }
            })
            setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
            playWhenReady = true
            prepare()
        }
    }

    /** Stops what is playing and frees the player. */
    fun stop() {
        player?.release()
        player = null
    }
}
