/*
 * Exposes a "voip" bridge plugin with two calls that switch the device's audio mode for voice
 * calls. Each call gets the AudioManager from the calling activity on first use and caches it.
 * Entering communication mode requests transient audio focus first, and returning to normal mode
 * turns the speakerphone off and abandons that focus. On Android O and later, the focus request is
 * kept in a field so the later abandon can release the same request.
 */
package cn.telrovan.mobile.plugin.voip

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

import cn.telrovan.mobile.core.bridge.NativePlugin
import cn.telrovan.mobile.core.bridge.PluginCall
import cn.telrovan.mobile.core.bridge.PluginMethod

import java.util.Locale

import unnamed.Errors

class VoipPlugin : NativePlugin {
    override fun getAlias(): String = "voip"

    /**
     * Filled by audioManager(call) on first use and reused afterwards.
     */
    private var audioManager: AudioManager? = null
    /**
     * Set only on Android O and later; stays non-null from a request until the next abandon.
     */
    private var focusRequest: AudioFocusRequest? = null

    override fun methods(): List<PluginMethod> = listOf(
        PluginMethod("setupVoip") { call ->
            val am = audioManager(call)
            requestFocus(am)
            am.mode = AudioManager.MODE_IN_COMMUNICATION
            // "speaker" wins when present; otherwise "speakerphone" is read, and false is used
            // when neither is given.
            am.isSpeakerphoneOn = call.args.optBoolean("speaker", call.args.optBoolean("speakerphone", false))
            true
        },
        PluginMethod("changeAudioMode") { call ->
            val am = audioManager(call)
            // A missing mode means "normal", and matching ignores case, so "InCall" becomes
            // "incall".
            val mode = (call.args.string("mode") ?: "normal").lowercase(Locale.ROOT)
            when (mode) {
                "ringtone", "ring" -> {
                    am.mode = AudioManager.MODE_RINGTONE
                    true
                }
                "incall", "in_call" -> {
                    am.mode = AudioManager.MODE_IN_CALL
                    true
                }
                "communication", "call", "in_communication" -> {
                    // Focus is requested before the mode change, in the same order as in
                    // setupVoip.
                    requestFocus(am)
                    am.mode = AudioManager.MODE_IN_COMMUNICATION
                    true
                }
                "none", "normal" -> {
                    am.mode = AudioManager.MODE_NORMAL
                    // Speakerphone is turned off here only, so ringtone or in-call modes keep
                    // whatever routing was set before.
                    am.isSpeakerphoneOn = false
                    abandonFocus(am)
                    true
                }
                else -> {
                    // An unknown mode changes nothing and returns null instead of true.
                    Errors.report("未知音频模式: $mode")
                    null
                }
            }
        },
    )

    private fun audioManager(call: PluginCall): AudioManager {
        audioManager?.let { return it }
        // Only the first call's activity is used; later calls get the cached manager.
        val am = call.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager = am
        return am
    }

    private fun requestFocus(am: AudioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            // A request still held is asked for again, so one abandon releases it.
            val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                .setAudioAttributes(attributes)
                .setOnAudioFocusChangeListener(::onAudioFocusChange)
                .build()
            focusRequest = request
            // Transient exclusive focus is requested with voice and speech attributes.
            @Suppress("DEPRECATION") am.requestAudioFocus(request)
        } else {
            // Before O, focus is requested on the voice call stream with no change listener.
            @Suppress("DEPRECATION")
            am.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
    }

    private fun abandonFocus(am: AudioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { @Suppress("DEPRECATION") am.abandonAudioFocusRequest(it) }
            // Cleared so the next request builds a new AudioFocusRequest.
            focusRequest = null
        } else {
            @Suppress("DEPRECATION") am.abandonAudioFocus(null)
        }
    }

    /**
     * Focus changes are received but ignored, so losing focus changes neither the mode nor the
     * speakerphone.
     */
    private fun onAudioFocusChange(focusChange: Int) = Unit
}
