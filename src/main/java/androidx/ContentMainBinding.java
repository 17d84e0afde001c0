/*
 * Mutable holder of the content_main views. The fields are public and non-final, so each stays
 * null until assigned, and code that reads one earlier gets null.
 */
package androidx;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import estacao.virtues.ag.appradio.pro.ui.views.videos.IntroductionView;

/** Binding of content_main's views, as MainActivity.bindViews() fills it. */
public final class ContentMainBinding {
    public ImageView btPlay, btVolumeDown, btVolumeUp, imageViewWeather;
    public ProgressBar progressBar;
    public TextView textDown, textUp, textWeather;
    public IntroductionView videoView;
}
