// Stand-in for the media library's video view: a surface and the native player drawing on it.
package androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.core.state.PlaybackState;

import java.lang.ref.WeakReference;

public class VideoView extends FrameLayout implements Y9, SurfaceHolder.Callback {
    public final V8 envelope = new V8();
    public final PlayerHost host = new PlayerHost();
    private boolean playWhenReady;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        host.listener = new PB(this);
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    public void start() {
        playWhenReady = true;
        if (host.listener.C == PlaybackState.STOPPED) host.prepare();
        else a();
    }

    public void stop(boolean clearSurface) {
        playWhenReady = false;
        if (clearSurface) {
            host.listener.B = true;
            host.listener.z = new WeakReference<>(envelope);
        }
        if (host.listener.C == PlaybackState.PLAYING) host.stop();
    }

    @Override
    public void a() {
        if (playWhenReady && host.listener.C == PlaybackState.READY) host.start();
    }

    @Override
    public void s() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        envelope.o = holder.getSurface();
        host.player.setSurface(envelope.o);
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
