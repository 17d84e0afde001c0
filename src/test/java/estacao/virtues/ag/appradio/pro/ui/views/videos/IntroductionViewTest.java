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
        PB pb = view.host.listener;
        assertEquals(View.VISIBLE, view.placeholder.getVisibility());
        assertEquals(R.drawable.main_background, shadowOf(view.placeholder.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(view.host.player.isPlaying());
        assertEquals(View.GONE, view.placeholder.getVisibility());

        controller.pause().stop();
        assertFalse(view.host.player.isPlaying());
        assertEquals(PlaybackState.STOPPED, pb.C);
        assertFalse(pb.B);

        view.stop(true);
        assertTrue(pb.B);
        assertSame(view.envelope, pb.z.get());
        // The clear reaches EGL, which has no natives on the JVM. It disarms first, so it runs once.
        assertThrows(LinkageError.class, () -> pb.W(PlaybackState.IDLE));
        assertFalse(pb.B);
        pb.W(PlaybackState.IDLE);
    }

    @Test
    public void listenerMuxFansOutPlayerEvents() {
        StringBuilder log = new StringBuilder();
        PlayerHost host = new PlayerHost();
        PB pb = host.listener = new PB(new Y9() {
            public void a() { log.append("prepared "); }
            public void s() { log.append("ended "); }
        });
        Metadata metadata = new Metadata(List.of());
        pb.s = () -> log.append("s ");
        pb.t = () -> log.append("t.b ");
        pb.u = id -> log.append("u").append(id).append(' ');
        pb.w = timeline -> log.append("w ");
        pb.x = e -> log.append("x.a ");
        pb.y = m -> log.append(m == metadata ? "y " : "other ");

        pb.W(PlaybackState.READY);
        pb.W(PlaybackState.PLAYING);
        pb.W(PlaybackState.PAUSED);
        shadowOf(Looper.getMainLooper()).idle();
        pb.W(PlaybackState.COMPLETED);
        pb.W(PlaybackState.STOPPED);
        pb.W(PlaybackState.RELEASED);
        assertFalse(host.onError(host.player, 1, 0));
        new WrappedValue(host, 6).onItemSelected(7);
        pb.w(new NZ());
        new WrappedValue(host, 5).onMetadata(metadata);
        assertEquals("prepared s t.b ended ended ended x.a ended u7 w y ", log.toString());
    }
}
