/*
 * Background video view for the main screen. The constructor adds a center-cropped placeholder
 * ImageView and registers the view for playback states. setVideo shows the placeholder and loads
 * an asset video, and a PLAYING state hides the placeholder.
 */
package estacao.virtues.ag.appradio.pro.ui.views.videos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.VideoView;

import com.devbrackets.android.exomedia.core.state.PlaybackState;

import java.io.IOException;

/**
 * The main screen's looping background video, covered by a still placeholder until it plays.
 */
public class IntroductionView extends VideoView {
    public final ImageView placeholder;

    public IntroductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new ImageView(context);
        placeholder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(placeholder);
        // Runs after placeholder is assigned, since states delivered to this view touch the
        // placeholder.
        host.listener.videoView = this;
    }

    // Plays a file:///android_asset/ video.
    public void setVideo(String uri, int placeholderRes, int mode, boolean flag, Object extra) {
        placeholder.setImageResource(placeholderRes);
        // Shown again on every call, so a newly set video stays covered until it plays.
        placeholder.setVisibility(VISIBLE);
        try {
            host.setSource(getContext().getAssets().openFd(uri.replace("file:///android_asset/", "")), true);
        } catch (IOException e) {
            // Without the video the placeholder stays.
        }
    }

    public void onPlaybackStateChange(PlaybackState state) {
        // Only PLAYING hides it, and nothing here shows it again except setVideo.
        if (state == PlaybackState.PLAYING) placeholder.setVisibility(GONE);
    }
}
