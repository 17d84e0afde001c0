package androidx;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import estacao.virtues.ag.appradio.pro.ui.views.videos.IntroductionView;

/** Binding of content_main's views, as MainActivity.t() fills it. */
public final class J7 {
    public ImageView a, b, c, d;
    public ProgressBar e;
    public TextView f, g, h;
    public IntroductionView i;
}
