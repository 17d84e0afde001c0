// Stand-in for the media library's native player host: a MediaPlayer reporting to the listener mux.
package androidx;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.TimedMetaData;

import androidx.media3.common.Metadata;

import com.devbrackets.android.exomedia.core.state.PlaybackState;

import java.io.IOException;

public class PlayerHost implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnTimedMetaDataAvailableListener {
    public final NativeMediaPlayer player = new NativeMediaPlayer();
    public ListenerMux listener;

    public PlayerHost() {
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnTimedMetaDataAvailableListener(this);
    }

    public void setSource(AssetFileDescriptor source, boolean loop) throws IOException {
        player.reset();
        listener.onPlaybackStateChange(PlaybackState.IDLE);
        player.setDataSource(source);
        player.setLooping(loop);
        prepare();
    }

    public void prepare() {
        // Each preparation gets its own prepared notification.
        listener.notifiedPrepared = false;
        player.prepareAsync();
        listener.onPlaybackStateChange(PlaybackState.PREPARING);
    }

    public void start() {
        player.start();
        listener.onPlaybackStateChange(PlaybackState.PLAYING);
    }

    public void stop() {
        player.stop();
        listener.onPlaybackStateChange(PlaybackState.STOPPED);
    }

    public void release() {
        player.release();
        listener.onPlaybackStateChange(PlaybackState.RELEASED);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        listener.onPlaybackStateChange(PlaybackState.READY);
        new WrappedValue(this, 6).onItemSelected(mp.getAudioSessionId());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onPlaybackStateChange(PlaybackState.COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return listener.onError((NativeMediaPlayer) mp, what, extra);
    }

    // Timed metadata comes as ID3 tags.
    @Override
    public void onTimedMetaDataAvailable(MediaPlayer mp, TimedMetaData data) {
        byte[] tag = data.getMetaData();
        new WrappedValue(this, 5).onMetadata(new Id3Parser(null).decode(tag.length, tag));
    }
}
