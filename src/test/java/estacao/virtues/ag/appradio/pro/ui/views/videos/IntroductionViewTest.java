/*
 * Robolectric tests of IntroductionView and the ListenerMux that feeds it player events. The first
 * test follows the intro on the real main screen from placeholder to playback to stop and surface
 * clear. The second drives a ListenerMux on a bare PlayerHost and checks, through one log string,
 * which notifier and listener callbacks each event reaches and in what order.
 */
package estacao.virtues.ag.appradio.pro.ui.views.videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.*;
import androidx.media3.common.Metadata;

import com.devbrackets.android.exomedia.core.state.PlaybackState;

import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.AppHost;
import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroductionViewTest {
    @Test
    public void mainScreenLoopsTheIntroBehindItsPlaceholderAndStopsIt() throws Exception {
        AppHost.install();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        IntroductionView view = controller.get().findViewById(R.id.video_view);
        ListenerMux mux = view.host.listener;
        assertEquals(View.VISIBLE, view.placeholder.getVisibility());
        assertEquals(R.drawable.main_background, shadowOf(view.placeholder.getDrawable()).getCreatedFromResId());

        // Three seconds of looper time outlast the 500 ms preparation delay registered by
        // AppHost.install.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(view.host.player.isPlaying());
        assertEquals(View.GONE, view.placeholder.getVisibility());

        controller.pause().stop();
        assertFalse(view.host.player.isPlaying());
        assertEquals(PlaybackState.STOPPED, mux.playbackState);
        // Stopping along with the activity requests no surface clear; only stop(true) below does.
        assertFalse(mux.clearRequested);

        view.stop(true);
        assertTrue(mux.clearRequested);
        // The clear targets the view's own envelope, held by the mux and read back with get.
        assertSame(view.envelope, mux.surfaceToClear.get());
        // The clear reaches EGL, which has no natives on the JVM. It disarms first, so it runs once.
        assertThrows(LinkageError.class, () -> mux.onPlaybackStateChange(PlaybackState.IDLE));
        assertFalse(mux.clearRequested);
        // A second IDLE with nothing armed returns normally.
        mux.onPlaybackStateChange(PlaybackState.IDLE);
    }

    @Test
    public void listenerMuxFansOutPlayerEvents() {
        StringBuilder log = new StringBuilder();
        PlayerHost host = new PlayerHost();
        ListenerMux mux = host.listener = new ListenerMux(new Notifier() {
            public void onPrepared() { log.append("prepared "); }
            public void onMediaPlaybackEnded() { log.append("ended "); }
        });
        Metadata metadata = new Metadata(List.of());
        mux.preparedListener = () -> log.append("onPrepared ");
        mux.completionListener = () -> log.append("onCompletion ");
        mux.audioSessionIdListener = id -> log.append("session").append(id).append(' ');
        mux.timelineListener = timeline -> log.append("timeline ");
        mux.errorListener = e -> log.append("onError ");
        mux.metadataListener = m -> log.append(m == metadata ? "metadata " : "other ");

        // Trace: READY gives prepared then onPrepared; PLAYING and PAUSED add nothing; the idle
        // lets posted work run first; COMPLETED gives onCompletion and ended; STOPPED and RELEASED
        // give ended each.
        mux.onPlaybackStateChange(PlaybackState.READY);
        mux.onPlaybackStateChange(PlaybackState.PLAYING);
        mux.onPlaybackStateChange(PlaybackState.PAUSED);
        shadowOf(Looper.getMainLooper()).idle();
        mux.onPlaybackStateChange(PlaybackState.COMPLETED);
        mux.onPlaybackStateChange(PlaybackState.STOPPED);
        mux.onPlaybackStateChange(PlaybackState.RELEASED);
        // An error returns false and logs onError then ended, so errors also end playback for the
        // notifier.
        assertFalse(host.onError(host.player, 1, 0));
        // Tag 6 on the host passes 7 to the audio session listener, logged as session7.
        new WrappedValue(host, 6).onItemSelected(7);
        mux.onTimelineChanged(new Timeline());
        // Tag 5 hands the metadata on unchanged, so the same instance reaches the listener.
        new WrappedValue(host, 5).onMetadata(metadata);
        assertEquals("prepared onPrepared onCompletion ended ended ended onError ended session7 timeline metadata ", log.toString());
    }
}
