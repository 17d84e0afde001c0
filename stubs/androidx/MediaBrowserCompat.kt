// Stand-in for the support library's media browser and media controller.
package androidx

import android.content.ComponentName
import android.content.Context
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.media.session.MediaSession

class MediaBrowserCompat(context: Context, service: ComponentName, callback: MediaBrowser.ConnectionCallback) {
    @JvmField val impl = BrowserImpl(MediaBrowser(context, service, callback, null))
}

class BrowserImpl(@JvmField val browser: MediaBrowser)

class MediaControl(context: Context, token: MediaSession.Token) {
    @JvmField val controller = MediaController(context, token)

    /**
     * Only the state is kept; PlaybackStateCompat also holds position and actions.
     */
    fun getPlaybackState() = controller.playbackState?.let { PlayState(it.state) }
}

class PlayState(@JvmField val state: Int)
