/*
 * Custom Android control bar for a KalturaPlayer: it inflates its layout, binds play and pause
 * buttons and a scrub bar, and shows the position and duration. Callers attach the player with
 * addPlayer and report state changes through updatePlayerState. While the last reported state is
 * READY, updateUI reposts itself every 250 ms on the view's handler. During a scrub, the dragging
 * flag keeps these refreshes from overwriting the position the user is choosing. release stops the
 * refresh loop.
 */
package com.ixsaren.event.photo.misc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.kaltura.playkit.PlayerState
import com.kaltura.tvplayer.KalturaPlayer
import com.ixsaren.event.R
import java.util.Formatter
import java.util.Locale

class KalturaVideoControls : LinearLayout {
    // Views
    private var ibPlay : ImageButton? = null
    private var ibPause : ImageButton? = null
    private var tvPosition : TextView? = null
    private var tvDuration : TextView? = null
    private var tbProgress : DefaultTimeBar? = null

    /**
     * True between scrub start and stop; while set, updateUI leaves the position text and bar
     * position alone.
     */
    private var dragging = false
    private val updateUIAction = Runnable {
        updateUI()
    }
    private var player: KalturaPlayer? = null
    private var playerState: PlayerState? = null
    private val formatBuilder = StringBuilder()
    /**
     * The formatter writes into formatBuilder, so timeInMsToString clears the builder before each
     * call to return only the newest text.
     */
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs after whichever constructor's super call, so every constructor inflates and binds the
     * views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.exo_player_watch_video_controls, this)
        initUI()
    }

    private fun initUI() {
        ibPlay = findViewById(R.id.exo_play)
        ibPause = findViewById(R.id.exo_pause)
        tvPosition = findViewById(R.id.exo_position)
        tvDuration = findViewById(R.id.exo_duration)
        tbProgress = findViewById(R.id.exo_progress)

        addListeners()
    }

    private fun addListeners() {
        tbProgress?.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                dragging = true
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                // Without an attached player, the scrub preview text is not updated.
                if (player == null) return

                tvPosition?.text = timeInMsToString(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // Clearing the flag before seeking lets the next refresh write the position again.
                dragging = false
                player?.seekTo(position)
            }
        })

        // Play button
        ibPlay?.setOnClickListener {
            val duration = player?.currentPosition ?: 0
            val total = player?.duration ?: 0
            // A position at or past the end rewinds to zero before playing. For example, position
            // 60000 with duration 60000 restarts from the beginning.
            if (duration >= total) resetProgress()
            player?.play()
            updateUI()
        }

        // Pause button
        ibPause?.setOnClickListener {
            player?.pause()
            updateUI()
        }
    }

    private fun timeInMsToString(timeMs: Long) : String {
        // Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05". 65000
        // ms has no hours and shows as "01:05".
        var totalSeconds = timeMs / 1000
        val seconds: Long = totalSeconds % 60
        val minutes: Long = totalSeconds / 60 % 60
        val hours: Long = totalSeconds / 3600

        formatBuilder.setLength(0)
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    fun addPlayer(player: KalturaPlayer?) {
        this.player = player
    }

    /**
     * Each state push redraws once. READY keeps the periodic refresh going, and any other state
     * stops it after this pass.
     */
    fun updatePlayerState(playerState: PlayerState?) {
        this.playerState = playerState
        updateUI()
    }

    /** Update the entire controls UI */
    private fun updateUI() {
        val isPlaying = player?.isPlaying ?: false
        if (isPlaying) {
            ibPlay?.visibility = View.GONE
            ibPause?.visibility = View.VISIBLE
        } else {
            ibPause?.visibility = View.GONE
            ibPlay?.visibility = View.VISIBLE
        }

        // TIME_UNSET and -1 mark unknown values, so with no player only the buffered position (0)
        // is written.
        var duration = C.TIME_UNSET
        var position : Long = -1
        var bufferedPosition = 0L
        player?.let {
            duration = it.duration
            position = it.currentPosition
            bufferedPosition = it.bufferedPosition
        }

        if (duration != C.TIME_UNSET) {
            tvDuration?.text = timeInMsToString(duration)
        }

        if (!dragging && position != -1L && duration != C.TIME_UNSET) {
            tvPosition?.text = timeInMsToString(position)
            tbProgress?.setPosition(position)
            tbProgress?.setDuration(duration)
        }

        tbProgress?.setBufferedPosition(bufferedPosition)

        // Refresh again in 250 ms while the player is ready
        removeCallbacks(updateUIAction)
        if (playerState == PlayerState.READY) {
            postDelayed(updateUIAction, 250L)
        }
    }

    fun release(resetTime: Boolean) {
        removeCallbacks(updateUIAction)
        // When resetTime is set, the text, the bar and the player are also rewound to zero.
        if (resetTime) {
            resetProgress()
        }
    }

    private fun resetProgress() {
        tvPosition?.text = timeInMsToString(0L)
        tbProgress?.setPosition(0L)
        player?.seekTo(0L)
    }

    /**
     * Redraws once and restarts the periodic loop only if the last reported state was READY.
     */
    fun resume() {
        updateUI()
    }
}
