/*
 * Robolectric tests of MainActivity's startup, menu drawer, Bluetooth permission flow, back
 * handling and volume buttons. Each test starts from an activity built after AppHost.install.
 * Permission and activity results go in by calling the activity's own callbacks directly, so each
 * branch can be chosen by the test.
 */
package estacao.virtues.ag.appradio.pro.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.bluetooth.BluetoothAdapter;
import android.content.*;
import android.media.*;
import android.media.session.*;
import android.view.View;
import androidx.BackCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.AppHost;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity a;

    @Before
    public void open() throws Exception {
        AppHost.install();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opens() {
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar).getVisibility());
        var c = Robolectric.buildActivity(MainActivity.class);
        // Every Button becomes a bare View built without attrs, so it has no id and the lookup of
        // bt_back fails during create.
        c.get().getLayoutInflater().setFactory((tag, x, attrs) -> tag.equals("Button") ? new View(x) : null);
        assertTrue(assertThrows(NullPointerException.class, c::create).getMessage().endsWith("id/bt_back"));
    }

    @Test
    public void bluetooth() {
        View entry = a.findViewById(R.id.menu_bt_bluetooth);
        a.findViewById(R.id.bt_menu).performClick();
        entry.performClick();
        var asked = shadowOf(a).getLastRequestedPermission();
        // Code 1 is the one ActivityCompat.requestPermissions always passes.
        assertEquals(1, asked.requestCode);
        assertFalse(DrawerLayout.isDrawerOpen(a.binding.navView));
        // Both a -1 result and an empty result count as denial, each showing a toast, hence two.
        for (int[] denied : new int[][] {{-1}, {}}) a.onRequestPermissionsResult(1, null, denied);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.toast_permissions), ShadowToast.getTextOfLatestToast());

        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(1, null, new int[] {0});
        // Once the permission is granted, the activity asks for Bluetooth to be switched on.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        a.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // A cancelled enable request opens no dialog fragment.
        assertTrue(a.getSupportFragmentManager().fragments.isEmpty());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        a.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(a.getSupportFragmentManager().fragments.get("BluetoothDialog").dialog.isShowing());

        var earlier = a.toast;
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        entry.performClick();
        // A new click cancels the toast kept from before, then shows the not-supported message.
        assertTrue(shadowOf(earlier).isCancelled());
        assertEquals(a.getString(R.string.string_support2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void back() {
        var callback = (BackCallback) a.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback();
        // All three back paths must act alike: close an open drawer first, move the task back
        // while the controller reports state 3, and finish once there is no playback state.
        for (Runnable back : new Runnable[] {a::onBackPressed, () -> MainActivity.handleBackPressed(a), callback::onBackInvoked}) {
            a.findViewById(R.id.bt_menu).performClick();
            back.run();
            assertFalse(DrawerLayout.isDrawerOpen(a.binding.navView));
            shadowOf(a.mediaController.controller).setPlaybackState(new PlaybackState.Builder().setState(3, 0, 1).build());
            back.run();
            assertTrue(shadowOf(a).isTaskMovedToBack());
            assertFalse(a.isFinishing());
            shadowOf(a.mediaController.controller).setPlaybackState(null);
            back.run();
            assertTrue(a.isFinishing());
            // Clears the finishing flag so the next back path starts from a live activity.
            shadowOf(a).resetIsFinishing();
        }
    }

    @Test
    public void volume() {
        var audio = a.getSystemService(AudioManager.class);
        audio.setStreamVolume(3, 5, 0); // music
        a.findViewById(R.id.bt_volume_up).performLongClick();
        // A long click moves the music stream one step: 5 to 6, then back to 5.
        assertEquals(6, audio.getStreamVolume(3));
        a.findViewById(R.id.bt_volume_down).performLongClick();
        assertEquals(5, audio.getStreamVolume(3));
    }
}
