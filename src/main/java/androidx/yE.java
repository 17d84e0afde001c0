package androidx;

import android.app.Activity;
import android.content.ComponentName;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import estacao.virtues.ag.appradio.pro.service.RadioService;

/** Base of the main screen: bindings (M), the radio service's browser (O), its session's controller (N). */
public abstract class yE extends Activity implements View.OnClickListener, View.OnLongClickListener, N9 {
    public ud M;
    public MediaControl N;
    public EE O;
    public je R;
    private final ut fragments = new ut(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        O = new EE(this, new ComponentName(this, RadioService.class), new MediaBrowser.ConnectionCallback() {
            @Override
            public void onConnected() {
                N = new MediaControl(yE.this, O.a.b.getSessionToken());
            }
        });
    }

    @Override
    protected void onDestroy() {
        O.a.b.disconnect();
        super.onDestroy();
    }

    public abstract void t();

    public ut m() {
        return fragments;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == estacao.virtues.ag.appradio.pro.R.id.bt_menu) {
            ((DrawerLayout) M.q).openDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        boolean up = id == estacao.virtues.ag.appradio.pro.R.id.bt_volume_up;
        if (!up && id != estacao.virtues.ag.appradio.pro.R.id.bt_volume_down) {
            return false;
        }
        ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        return true;
    }

    @Override
    public boolean a(MenuItem item) {
        ((DrawerLayout) M.q).c();
        return true;
    }
}
