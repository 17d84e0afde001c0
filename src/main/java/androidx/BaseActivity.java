/*
 * Base of the main screen activity. On creation it builds a browser for RadioService, whose
 * connection callback creates the media controller from the service's session token, and on
 * destroy it disconnects that browser. The activity is also the click, long-click and navigation
 * listener: the menu button opens the drawer, long presses on the volume buttons step the music
 * stream, and picking a drawer item closes the drawer. Subclasses supply bindViews(), and binding
 * must be set before any of these listeners fire.
 */
package androidx;

import android.app.Activity;
import android.content.ComponentName;
import android.media.AudioManager;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.service.RadioService;

/** Base of the main screen: its views, the radio service's browser and its session's controller. */
public abstract class BaseActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, NavigationView.OnNavigationItemSelectedListener {
    public ActivityMainBinding binding;
    /**
     * Stays null until the browser reports a connection, so code that reads it earlier gets null.
     */
    public MediaControl mediaController;
    public MediaBrowserCompat mediaBrowser;
    public CastHelper castHelper;
    /**
     * One FragmentManager per activity, created with this activity and returned by
     * getSupportFragmentManager().
     */
    private final FragmentManager fragments = new FragmentManager(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, RadioService.class), new MediaBrowser.ConnectionCallback() {
            @Override
            public void onConnected() {
                mediaController = new MediaControl(BaseActivity.this, mediaBrowser.impl.browser.getSessionToken());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disconnects before super.onDestroy(), so the browser's link to the service ends while
        // the activity is still alive.
        mediaBrowser.impl.browser.disconnect();
        super.onDestroy();
    }

    public abstract void bindViews();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_menu) {
            binding.drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int id = view.getId();
        boolean up = id == R.id.bt_volume_up;
        // Any view other than the two volume buttons returns false, which leaves the long press
        // unconsumed. For example, bt_volume_down gives up=false and so ADJUST_LOWER.
        if (!up && id != R.id.bt_volume_down) {
            return false;
        }
        ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawers();
        // Returning true marks the picked item as handled after the drawer starts closing.
        return true;
    }
}
