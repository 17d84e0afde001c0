// Stand-in for the support library's media browser and media controller.
package androidx

import android.content.ComponentName
import android.content.Context
import android.media.browse.MediaBrowser
import android.media.session.MediaController
import android.media.session.MediaSession

class EE(context: Context, service: ComponentName, callback: MediaBrowser.ConnectionCallback) {
    @JvmField val a = BrowserImpl(MediaBrowser(context, service, callback, null))
}

class BrowserImpl(@JvmField val b: MediaBrowser)

class MediaControl(context: Context, token: MediaSession.Token) {
    @JvmField val a = MediaController(context, token)

    fun b() = a.playbackState?.let { PlayState(it.state) }
}

class PlayState(@JvmField val o: Int)
