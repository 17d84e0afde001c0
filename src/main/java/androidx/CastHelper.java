/*
 * Plain holder of the main screen's cast state: context, current session, session listener, route
 * button and controller, all public fields read and written by other code.
 */
package androidx;

import androidx.mediarouter.app.MediaRouteButton;

import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

public final class CastHelper {
    public CastContext castContext;
    public RemoteSession castSession;
    public WrappedValue sessionListener;
    public MainActivity activity;
    public MediaRouteButton routeButton;
    public CastController controller;
    public String u;
}
