/*
 * Robolectric tests for WrappedValue, whose behaviour depends on what it is built from: an int tag
 * alone, an object plus an int tag, or an object of a particular type. Each test builds one
 * variant, drives it through Robolectric shadows or small test objects, and checks what they saw.
 * The shared fields serve every test: got collects observed calls and results in order, and q
 * holds the Runnables those objects hand off, so a test decides when deferred work runs.
 */
package androidx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.*;
import android.view.*;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.crashlytics.internal.common.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WrappedValueTest {
    Application app = RuntimeEnvironment.getApplication();
    List<Object> got = new ArrayList<>();
    List<Runnable> q = new ArrayList<>();

    /**
     * A record, so two instances with the same k are equal; that is why a fresh new P(1) can be
     * unbound in place of c and still match c in the unbound list.
     */
    record P(int k) implements ServiceConnection {
        public void onServiceConnected(ComponentName n, IBinder b) {}
        public void onServiceDisconnected(ComponentName n) {}
    }

    public static class Prov extends SearchRecentSuggestionsProvider {
        public boolean onCreate() { return true; }
        /**
         * The single column is named selection plus first argument, so a test reads from the
         * column name exactly what the caller passed.
         */
        public MatrixCursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[]{s + a[0]}); }
    }

    // Records calls; a menu is its own root.
    <T> T proxy(Class<T> c) {
        // No-argument calls return the proxy itself; calls with arguments append method name plus
        // first argument to got and return got.add's true, which only suits boolean or void
        // methods.
        return c.cast(java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (p, m, a) -> a == null ? p : got.add(m.getName() + a[0])));
    }

    @Test public void connections() {
        var sa = shadowOf(app);
        var pi = new PackageInfo();
        pi.packageName = "s";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.flags = 0x200000;
        shadowOf(app.getPackageManager()).installPackage(pi);
        var w = WrappedValue.getInstance();
        var i = new Intent("a").setPackage("p");
        var c = new P(1);
        var t = new TrackedConnection(c);
        // The explicit component is in package s, installed above with flag 0x200000 set, and this
        // bind returns false.
        assertFalse(w.bindServiceTracked(app, "", new Intent().setClassName("s", ""), c, 1, null));
        assertTrue(w.bindServiceTracked(app, "", i, t, 1, Runnable::run));
        w.bindServiceTracked(app, "", i, c, 1, null);
        w.bindServiceTracked(app, "", i, new P(1), 1, null);
        w.unbindSafely(app, new P(1));
        w.unbindSafely(app, t);
        assertEquals(List.of(c, t), sa.getUnboundServiceConnections());
        sa.declareActionUnbindable("a");
        // With the action unbindable the bind fails and nothing stays tracked: the map from get is
        // empty.
        assertFalse(w.bindServiceTracked(app, "", i, c, 1, null));
        assertEquals(Map.of(), w.get());
        sa.setUnbindServiceShouldThrowIllegalArgument(true);
        // The shadow now throws IllegalArgumentException from unbindService, so the test passes
        // only because unbindSafely keeps it from escaping.
        w.unbindSafely(app, c);
    }

    @Test public void id3() throws Exception {
        // ISO-8859-1 makes each char one byte. First tag: 10-byte header with syncsafe size 13,
        // then a TIT2 frame of 10 header bytes plus 3 data bytes (encoding byte and Hi), 23 in
        // all. Second tag: 10-byte header and 4 zero bytes, 14 in all. 23 + 14 = 37, the offset of
        // x.
        var r = new InputReader("ID3\4\0\0\0\0\0\15TIT2\0\0\0\3\0\0\3HiID3\4\0\0\0\0\0\4\0\0\0\0x".getBytes("ISO-8859-1"));
        assertEquals(List.of(new Id3TextFrame("TIT2", "Hi")), new WrappedValue(25).readId3Metadata(r, null).entries);
        assertEquals(37, r.peekPosition);
        // A single zero byte holds no ID3 tag, so the result is null.
        assertNull(new WrappedValue(25).readId3Metadata(new InputReader(new byte[1]), null));
    }

    @Test public void eventListeners() {
        var c = new MeasurementClient(null, q::add);
        var w = new WrappedValue(c, 9);
        AnalyticsEventListener l = (n, p) -> {};
        w.addEventListener(l);
        w.addEventListener(l);
        c.service = got::add;
        q.get(0).run();
        w.addEventListener((n, p) -> {});
        c.service = p -> { throw new RemoteException(); };
        w.addEventListener((n, p) -> {});
        // l was added twice but counts once, so the three distinct listeners give 3, including the
        // one added while the service threw.
        assertEquals(List.of(2, 2, 3), List.of(got.size(), q.size(), c.eventListeners.size()));
    }

    @Test public void progress() {
        var w = new WrappedValue(18);
        ProgressState p = new PendingState(), a = new LoadingState(40), d = new CompletedState();
        // Trace: Pending is taken, Loading(40) replaces it, Loading(30) leaves Loading(40),
        // Completed replaces it, and a later Pending leaves Completed: p, a, a, d, d.
        for (var s : List.of(p, a, new LoadingState(30), d, p)) {
            w.updateState(s);
            got.add(w.getState());
        }
        assertEquals(List.of(p, a, a, d, d), got);
        // A StateFlowImpl holding the NULL_VALUE marker reads back from getState as plain null.
        assertNull(new WrappedValue(new kotlinx.coroutines.flow.StateFlowImpl(FlowSymbols.NULL_VALUE), 0).getState());
    }

    @Test public void crashReports() {
        var e = new ReportEndpoint();
        var s = new ReportSender(e);
        s.queued.add("r");
        var w = new WrappedValue(new CrashReportContext(new CrashlyticsController(s, new ReportWorker(q::add))), "");
        // Null settings give a task already complete with a null result; real settings give one
        // that waits on the work handed to q.
        var n = w.handleAppSettings(null);
        var t = w.handleAppSettings(new AppSettings());
        assertTrue(n.isComplete() && n.getResult() == null && !t.isComplete());
        // Running that work sends the queued report r to the endpoint and leaves t successful.
        q.get(0).run();
        assertTrue(t.isSuccessful() && e.received.equals(List.of("r")));
    }

    @Test public void httpCallback() {
        var y = new RequestHandle();
        y.callback = new Qv(new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { got.add(result); }
        }, 0);
        var w = new WrappedValue(y, 5);
        var r = new HttpResponse();
        // resumeWith gets Kotlin's raw result: the success value itself, hence the direct cast to
        // Response, or a Failure object whose toString is checked below.
        w.onResponse(null, r);
        w.onErrorLogged(null, new Exception("x"));
        assertSame(r, ((Response) got.get(0)).body);
        assertEquals("Failure(java.lang.Exception: x)", got.get(1).toString());
    }

    @Test public void connectionResult() {
        var c = new ServiceClient() {
            public void getRemoteService(Object a, Set<?> s) { got.add(s); }
            public Set<?> getScopes() { return Set.of(); }
        };
        var w = new WrappedValue(c, 10);
        var f = new ConnectionResult(7);
        // Code 0 calls getRemoteService with the client's scopes, recorded as the empty set; code
        // 7 with no failureListener records nothing.
        w.onConnectionFailed(new ConnectionResult(0));
        w.onConnectionFailed(f);
        c.failureListener = got::add;
        w.onConnectionFailed(f);
        assertEquals(List.of(Set.of(), f), got);
    }

    @Test public void menus() {
        var root = proxy(MenuContainer.class);
        var sub = new SubMenuContainer(root, new SubMenuItem(5), root);
        var pr = new androidx.appcompat.widget.ActionMenuPresenter();
        pr.menu = root;
        var w = new WrappedValue(pr, 4);
        assertFalse(w.onMenuItemOpened(root) || w.onMenuItemOpened(sub));
        var win = new Dialog(app).getWindow();
        win.setCallback(proxy(Window.Callback.class));
        pr.callback = new WrappedValue(new ActionBarHost(win) {
            public void handleMenuClosed(MenuContainer m) { got.add(m); }
        }, 1);
        // With the callback set, opening the submenu reaches the window callback's onMenuOpened
        // with feature 108.
        assertTrue(w.onMenuItemOpened(sub));
        w.onMenuClosed(sub, true);
        got.add(pr.openSubMenuId);
        // closefalse is close(false) on the proxy menu, sub comes from handleMenuClosed, and 5 is
        // SubMenuItem(5)'s id.
        assertEquals(List.of("onMenuOpened108", "closefalse", sub, 5), got);
    }

    @Test public void fontsQuery() {
        Robolectric.setupContentProvider(Prov.class, "f");
        var u = Uri.parse("content://f");
        var w = new WrappedValue(app, u);
        // The column is selection + a[0], so the wrapper passed the selection query = ? with the
        // caller's argument.
        assertEquals("query = ?a", w.queryProvider(u, null, new String[]{"a"}).getColumnName(0));
        w.close();
        assertTrue(shadowOf((ContentProviderClient) w.get()).isReleased());
        // No provider has authority g, so the query yields null instead of throwing.
        assertNull(new WrappedValue(app, Uri.parse("content://g")).queryProvider(u, null, null));
    }

    @Test public void contentInfo() {
        var c = ClipData.newPlainText("", "");
        var ci = new ContentInfo.Builder(c, 2).setFlags(1).build();
        var w = new WrappedValue(ci);
        assertEquals(List.of(c, 1, 2, ci, "ContentInfoCompat{" + ci + "}"), List.of(w.getClip2(), w.getFlags2(), w.getSource2(), w.getContentInfo(), w.toString()));
        assertNotNull(((ContentInfoApi25) new WrappedValue(Uri.parse("content://f"), new ClipDescription("", new String[0]), null).get()).info);
    }

    @Test public void drawer() {
        var v = new View(app);
        new DrawerLayout(app, null).addView(v);
        var w = new WrappedValue(v.getParent(), 6);
        assertTrue(w.openDrawer(v));
        assertFalse(w.openDrawer(v));
    }

    @Test public void latchKeyAudioStream() {
        var w = new WrappedValue(15);
        w.signal();
        w.onFailure(null);
        assertEquals(0, ((CountDownLatch) w.get()).getCount());
        var k = new EngineKeyParts(new CacheKey() {}, new KeySignature() {});
        assertEquals(new WrappedValue(k, 13).createEngineKey(), new WrappedValue(k, 13).createEngineKey());
        var a = (android.media.AudioAttributes) new WrappedValue(new AudioConfig(1)).get();
        assertEquals(List.of(1, 1, 1, 0), List.of(a.getUsage(), a.getContentType(), a.getAllowedCapturePolicy(), a.getSpatializationBehavior()));
        var h = new Http2StreamHandle();
        new RefusedStreamHandler().refuseStream(h);
        assertEquals(okhttp3.internal.http2.ErrorCode.REFUSED_STREAM, h.errorCode);
    }

    @Test public void otherTypes() {
        // Each int tag alone picks the type get returns: 2, 3, 11, 18 and 25 map in order to the
        // names below.
        for (var t : List.of(2, 3, 11, 18, 25)) got.add(new WrappedValue(t).get().getClass().getSimpleName());
        assertEquals(List.of("CompositeInfoSource", "InfoSourceGroup", "SharedState", "StateFlowImpl", "ByteScanner"), got);
        var h = new WrappedValue(0);
        var s = h.snapshot();
        ((Set<Object>) h.get()).add("x");
        // The snapshot sees an element added to the live set afterwards, so it is a read-only
        // view, not a copy.
        assertTrue(s.contains("x"));
        assertThrows(UnsupportedOperationException.class, () -> s.add("y"));
    }
}
