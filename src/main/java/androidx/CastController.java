/*
 * Shows a connected cast session by selecting the host's cast menu button.
 */
package androidx;

import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

public final class CastController {
    /**
     * The activity whose binding holds menuBtCast, which onConnected selects.
     */
    public final MainActivity host;

    public CastController(MainActivity host) {
        this.host = host;
    }

    // Selects the cast button; before bindViews() has bound the views there is none.
    public void onConnected() {
        if (host.binding != null) host.binding.menuBtCast.setSelected(true);
    }
}
