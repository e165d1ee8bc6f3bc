/*
 * Plays one video with ExoPlayer, built from the EXTRA_URL path appended to the media host. Player
 * setup is split by API level. Above 23, onStart initializes or resumes and onStop pauses; at 23
 * and below, onResume and onPause do the same. onDestroy releases the player. isFirstTime limits
 * initializePlayer to one run, so later starts only set playWhenReady back to true. A state
 * listener shows the progress bar while buffering and hides it once ready or ended.
 */
package com.welvenix.ui.chatImageVideo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.welvenix.R
import com.welvenix.constant.Constants
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

import unnamed.doBack
import unnamed.doGone
import unnamed.doVisible
import unnamed.enableFullScreen

class VideoPlayActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        fun getIntent(context: Context, url: String?): Intent {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }
    }

    /**
     * These three values are applied only when a new player is built: autoplay on, window 0,
     * position 0.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0

    private var player: SimpleExoPlayer? = null
    /**
     * Set to false at the end of initializePlayer; from then on, lifecycle callbacks only resume.
     */
    private var isFirstTime: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableFullScreen()
        setContentView(R.layout.activity_video_play)
        findViewById<ImageView>(R.id.backBtnToolbar).doBack()
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player is set up when the activity becomes visible; onResume handles
        // lower levels.
        if (Util.SDK_INT > 23) {
            if (isFirstTime)
                initializePlayer()
            else
                resumePlayer()
        }
    }

    override fun onBackPressed() {
        // Stops playback at once, before the activity finishes and onDestroy releases the player.
        player?.stop()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // On API 30 the first launch initializes in onStart, so player is non-null here and this
        // branch is skipped. On API 23 this branch does the initializing.
        if (Util.SDK_INT <= 23 || player == null)
            if (isFirstTime)
                initializePlayer()
            else
                resumePlayer()
    }

    public override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            pausePlayer()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            pausePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources; nulling it turns later ?. calls into no-ops.
        player?.release()
        player = null
    }

    private fun initializePlayer() {

        // Only builds and attaches a player when none exists; the media source, prepare and
        // listener below run on every call.
        if (player == null) {
            val trackSelector = DefaultTrackSelector()
            player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl()).build()
            findViewById<PlayerView>(R.id.playerView).player = player
            player?.playWhenReady = playWhenReady
            player?.seekTo(currentWindow, playbackPosition)
        }
        // The extra is appended to the media host; a missing extra turns into the text "null"
        // after the host.
        val uri = Uri.parse(Constants.mediaHost("https://app-backend.example") + intent.getStringExtra(EXTRA_URL))
        val mediaSource = buildMediaSource(uri)
        Log.e("###", "https://app-backend.example" + EXTRA_URL)
        // resetPosition true starts from the default position of the first window, and resetState
        // false keeps the player's existing state.
        player?.prepare(mediaSource, true, false)
        // IDLE matches neither branch, so the progress bar keeps whatever visibility it last had.
        player?.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY, Player.STATE_ENDED -> {
                        findViewById<ProgressBar>(R.id.progressBar).doGone()
                    }
                    Player.STATE_BUFFERING -> findViewById<ProgressBar>(R.id.progressBar).doVisible()
                }
            }
        })
        isFirstTime = false
    }

    private fun pausePlayer() {
        player?.playWhenReady = false
    }

    private fun resumePlayer() {
        player?.playWhenReady = true
    }

    private fun buildMediaSource(uri: Uri): MediaSource {

        // Progressive source over plain HTTP, for single media files rather than adaptive streams;
        // the string is the data source's user agent.
        @Suppress("DEPRECATION") val mediaSource = ProgressiveMediaSource.Factory(
            DefaultHttpDataSourceFactory("exoplayer-codelab")
        )
            .createMediaSource(uri)
        return mediaSource

    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Combines low profile, fullscreen, stable layout and sticky immersive mode. This is
        // reapplied on every onResume because the system can restore the bars while the activity
        // is away.
        findViewById<PlayerView>(R.id.playerView).systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }


}
