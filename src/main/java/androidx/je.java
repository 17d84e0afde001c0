package androidx;

import androidx.mediarouter.app.MediaRouteButton;

import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

public final class je {
    public Cb o;
    public RemoteSession p;
    public WrappedValue q;
    public MainActivity r;
    public MediaRouteButton s;
    public CastController t;
    public String u;
}
