package androidx;

import android.app.Activity;
import android.content.ComponentName;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.service.RadioService;

/** Base of the main screen: its views, the radio service's browser and its session's controller. */
public abstract class yE extends Activity implements View.OnClickListener, View.OnLongClickListener, N9 {
    public ud binding;
    public MediaControl mediaController;
    public EE mediaBrowser;
    public je castHelper;
    private final ut fragments = new ut(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mediaBrowser = new EE(this, new ComponentName(this, RadioService.class), new MediaBrowser.ConnectionCallback() {
            @Override
            public void onConnected() {
                mediaController = new MediaControl(yE.this, mediaBrowser.a.b.getSessionToken());
            }
        });
    }

    @Override
    protected void onDestroy() {
        mediaBrowser.a.b.disconnect();
        super.onDestroy();
    }

    public abstract void t();

    public ut m() {
        return fragments;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_menu) {
            binding.q.openDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        boolean up = id == R.id.bt_volume_up;
        if (!up && id != R.id.bt_volume_down) {
            return false;
        }
        ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        return true;
    }

    @Override
    public boolean a(MenuItem item) {
        binding.q.c();
        return true;
    }
}
