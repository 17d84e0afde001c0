/*
 * Tests the app-update check that opening MainActivity triggers, against a fake update service
 * bound through Robolectric shadows. Each test clears the shared appUpdateComponent holder and the
 * service's updateAvailable flag, then installs the app host. Without the service, the check fails
 * with code -9 and is logged, yet the screen still opens. With the service, each opening queries
 * it, only an available update starts the store's details page, and the holder stays the same
 * across activities. A refused bind fails the same way as a missing service.
 */
package androidx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import com.android.vending.UpdateService;
import com.google.android.play.core.install.InstallException;
import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.AppHost;
import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The component that the bind intent resolves to, in the package that the intent targets.
     */
    private final ComponentName store = new ComponentName("com.android.vending", UpdateService.class.getName());
    @Before
    public void setUp() throws Exception {
        // Cleared before each test so that a holder from an earlier test does not carry its
        // connection over.
        ContextCompat.appUpdateComponent = null;
        UpdateService.updateAvailable = false;
        AppHost.install();
    }

    // setup() idles the main looper, the store connection's handler.
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void installStore() throws Exception {
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        // Registers the service and a filter for the bind action, then maps the bind intent to the
        // service's binder so that bindService connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, new UpdateService().onBind(bind));
    }

    // Code of the failure UpdateInfoListener logged.
    private int failureCode() {
        // Reads only the first AppUpdate log, so the failure UpdateInfoListener logs must be the
        // first entry under that tag.
        return ((InstallException) ShadowLog.getLogsForTag("AppUpdate").get(0).throwable).errorCode;
    }

    @Test
    public void noStoreFailsAtOnceAndScreenOpens() {
        assertNotNull(open().findViewById(R.id.drawer_layout));
        // The same -9 appears in the PlayCore log and, below, as the logged InstallException's
        // code.
        assertEquals("AppUpdateService : onError(-9)", ShadowLog.getLogsForTag("PlayCore").get(0).msg);
        assertEquals(-9, failureCode());
    }

    @Test
    public void storeAnswersOnceAndHolderIsShared() throws Exception {
        installStore();
        open();
        AppUpdateComponent holder = ContextCompat.appUpdateComponent;
        String pkg = app.getPackageName();
        assertEquals("AppUpdateService : requestUpdateInfo(" + pkg + ")", ShadowLog.getLogsForTag("PlayCore").get(0).msg);
        // No update is available yet, so no activity starts.
        assertNull(shadowOf(app).getNextStartedActivity());
        UpdateService.updateAvailable = true;
        open();
        // With an update available, one activity starts with this package's market details URI,
        // and the next call returning null shows that only one started.
        assertEquals("market://details?id=" + pkg, shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The holder is reused across openings rather than rebuilt.
        assertSame(holder, ContextCompat.appUpdateComponent);
    }

    @Test
    public void refusedBindFailsCheck() throws Exception {
        installStore();
        // declareComponentUnbindable makes the bind to the store component fail, so the check
        // fails with the same code as when no store is present.
        shadowOf(app).declareComponentUnbindable(store);
        open();
        assertEquals(-9, failureCode());
    }
}
