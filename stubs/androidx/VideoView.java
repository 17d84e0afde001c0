// Stand-in for the media library's video view: a surface and the native player drawing on it.
package androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.core.state.PlaybackState;

import java.lang.ref.WeakReference;

public class VideoView extends FrameLayout implements Notifier, SurfaceHolder.Callback {
    public final BaseSurfaceEnvelope envelope = new BaseSurfaceEnvelope();
    public final PlayerHost host = new PlayerHost();
    private boolean playWhenReady;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        host.listener = new ListenerMux(this);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    public void start() {
        playWhenReady = true;
        if (host.listener.playbackState == PlaybackState.STOPPED) host.prepare();
        else onPrepared();
    }

    public void stop(boolean clearSurface) {
        playWhenReady = false;
        if (clearSurface) {
            host.listener.clearRequested = true;
            host.listener.surfaceToClear = new WeakReference<>(envelope);
        }
        if (host.listener.playbackState == PlaybackState.PLAYING) host.stop();
    }

    @Override
    public void onPrepared() {
        if (playWhenReady && host.listener.playbackState == PlaybackState.READY) host.start();
    }

    @Override
    public void onMediaPlaybackEnded() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        envelope.surface = holder.getSurface();
        host.player.setSurface(envelope.surface);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        host.player.setSurface(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        host.release();
    }
}
