/*
 * Pairs one delegate object with an integer type code and implements many unrelated callback and
 * helper interfaces by casting that delegate to whatever each method needs. Constructors choose
 * the delegate: the int constructor builds one from the code (a map, a set, a latch, a state flow,
 * a byte scanner or message info sources), while the other constructors wrap or build a given
 * value. Each method assumes its own delegate class, so calling it on an instance built for
 * another purpose throws ClassCastException. The menu callbacks and toString also branch on the
 * type code. A lazily created type-1 singleton supplies a ConcurrentHashMap of the kind the
 * service binding methods cast to.
 */
package androidx;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.common.Metadata;

import com.bumptech.glide.load.engine.DataCacheKey;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class WrappedValue implements MenuCallback, SessionListener, TaskContinuation, HttpCallback, MetadataListener, SelectionListener, ConnectionFailureListener, ContentQuery, ContentInfoView, ViewCommand, CancelListener, SuccessListener, FailureCallback, ObjectFactory, ValueSupplier
{
    /**
     * Fallback message info source for the type-2 constructor, used when the reflective lookup
     * fails.
     */
    public static final InfoSourceImpl pool;
    /**
     * Second source, after the generated one, in the group built by the type-3 constructor.
     */
    public static final LiteInfoSourceImpl cache;

    /**
     * Written only inside the lock in getInstance; volatile so the unlocked first check sees a
     * fully built object.
     */
    public static volatile WrappedValue instance;
    public static final Object lock;
    public static volatile WrappedValue cachedInstance;

    /**
     * Set by every constructor; onMenuClosed, onMenuItemOpened and toString branch on it (4 and
     * 16), and the other methods ignore it.
     */
    public final int type;
    /**
     * Never reassigned; its runtime class must match the cast in whichever method is called.
     */
    public final Object delegate;

    static {
        pool = new InfoSourceImpl(1);
        lock = new Object();
        cache = new LiteInfoSourceImpl(25);
    }

    public WrappedValue(Object value, int type) {
        this.type = type;
        delegate = value;
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance. The result is a type-1 wrapper, so its delegate is a
     * ConcurrentHashMap.
     */
    public static WrappedValue getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WrappedValue(1);
                }
            }
        }
        WrappedValue wrappedValue = instance;
        Checks.requireNonNull(wrappedValue);
        return wrappedValue;
    }

    /**
     * The synchronized block covers only the wrapping, and the returned read-only view stays
     * backed by the live HashSet, so later changes show through it without the lock.
     */
    @SuppressWarnings("unchecked")
    public Set snapshot() {
        synchronized (delegate) {
            return Collections.unmodifiableSet((HashSet)delegate);
        }
    }

    /**
     * Clears the cast button's selected state only when both a controller and its binding exist.
     * The log line is written in every case.
     */
    public void resetSelectedState() {
        CastController controller = ((CastHelper)delegate).controller;
        if (controller != null)
        {
            ActivityMainBinding binding = controller.host.binding;
            if (binding != null)
            {
                binding.menuBtCast.setSelected(false);
            }
        }
        Log.e("CAST", "onApplicationDisconnected");
    }

    /**
     * The ending, resume-failed, ended, start-failed and suspended callbacks all clear the
     * selection, while the started and connected callbacks store the session and notify the
     * controller.
     */
    @Override public void onSessionEnding(SessionBase session) {
        Log.e("CAST", "onSessionEnding");
        resetSelectedState();
    }
    /**
     * Stores the resumed session but does not notify the controller or change the selection.
     */
    @Override public void onSessionResuming(SessionBase session, String sessionId) {
        RemoteSession mediaSession = (RemoteSession) session;
        ((CastHelper)delegate).castSession = mediaSession;
        Log.e("CAST", "onSessionResuming");
    }
    @Override public void onSessionResumeFailed(SessionBase session, int error) {
        resetSelectedState();
        Log.e("CAST", "onSessionResumeFailed");
    }
    @Override public void onSessionEnded(SessionBase session, int error) {
        resetSelectedState();
        Log.e("CAST", "onSessionEnded");
    }
    @Override public void onSessionStarting(SessionBase session) {
        Log.e("CAST", "onSessionStarting");
    }
    @Override public void onSessionStartFailed(SessionBase session, int error) {
        resetSelectedState();
        Log.e("CAST", "onSessionStartFailed");
    }
    /**
     * Saves the session before calling onConnected, so the controller can already reach it through
     * the holder.
     */
    @Override public void onSessionStarted(SessionBase session, String sessionId) {
        RemoteSession mediaSession = (RemoteSession) session;
        CastHelper holder = (CastHelper)delegate;
        holder.castSession = mediaSession;
        CastController controller = holder.controller;
        if (controller != null) controller.onConnected();
        Log.e("CAST", "onApplicationConnected");
        Log.e("CAST", "onSessionStarted");
    }
    /**
     * Does the same work as onSessionStarted and differs only in the second log message.
     */
    @Override public void onSessionConnected(SessionBase session, boolean wasSuspended) {
        RemoteSession mediaSession = (RemoteSession) session;
        CastHelper holder = (CastHelper)delegate;
        holder.castSession = mediaSession;
        CastController controller = holder.controller;
        if (controller != null) controller.onConnected();
        Log.e("CAST", "onApplicationConnected");
        Log.e("CAST", "onSessionResumed");
    }
    @Override public void onSessionSuspended(SessionBase session, int reason) {
        Log.e("CAST", "onSessionSuspended");
        resetSelectedState();
    }

    /**
     * Scans consecutive ID3 tags at the current peek position, decodes only the first and skips
     * the rest. Example: tags with bodies of 100 and 50 bytes give frame sizes 110 and 60, a total
     * of 170, and the peek position ends 170 bytes in. It returns null when no tag starts there.
     * The delegate's buffer must hold at least 10 bytes, which the type-25 constructor provides.
     */
    public Metadata readId3Metadata(InputReader input, FrameFilter frameFilter) throws IOException {
        ByteScanner header = ((ByteScanner)delegate);
        Metadata metadata = null;
        int totalSize = 0;
        // The loop ends either when fewer than 10 bytes remain or when the next bytes do not start
        // a tag.
        while (true) {
            try {
                // Read 10‑byte ID3 header
                input.peekFully(header.data, /*offset=*/0, /*length=*/10, /*allowEndOfInput=*/false);
            } catch (EOFException eof) {
                break;   // end of stream
            }

            // Verify it’s actually an ID3 header
            header.setPosition(0);
            if (header.readUnsignedInt24() != 4801587) {    // 'ID3' big‑endian
                break;
            }

            header.skipBytes(3);                   // skip version/flags
            int bodySize = header.readSynchSafeInt();     // size of ID3 body
            // The header's 10 bytes are not counted in the synchsafe size, so they are added back
            // here.
            int frameSize = bodySize + 10;

            // The full tag, with the already peeked header copied in front, is handed to the
            // parser, which needs the complete frame.
            if (metadata == null) {
                byte[] frameData = new byte[frameSize];
                System.arraycopy(header.data, 0, frameData, 0, 10);
                input.peekFully(frameData, /*offset=*/10, bodySize, /*allowEndOfInput=*/false);

                Id3Parser parser = new Id3Parser(frameFilter);
                metadata = parser.decode(frameSize, frameData);
            } else {
                // already have the first tag; just skip this one
                input.advancePeek(bodySize, /*allowEndOfInput=*/false);
            }
            // Skipped tags are counted too, so the final advance passes over every tag found.
            totalSize += frameSize;
        }

        // Resets the peek to the start and moves it past all tags in one step, leaving the caller
        // positioned after the metadata.
        input.peekPosition = 0;
        input.advancePeek(totalSize, /*allowEndOfInput=*/false);
        return metadata;
    }

    /**
     * Registers a listener at most once; duplicates, compared with equals against each stored
     * pair's first element, are only logged. The proxy is recorded under the list lock, but the
     * remote call is made outside it.
     */
    public void addEventListener(AnalyticsEventListener listener) {
        MeasurementClient client = (MeasurementClient)delegate;

        ListenerProxy eventListener;
        ArrayList listenerList = client.eventListeners;
        synchronized (listenerList) {
            int i = 0;
            for (int len = listenerList.size(); i < len; ++i) {
                Object existingCallback = ((Pair)listenerList.get(i)).first;
                if (listener.equals(existingCallback)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            // The pair keeps the caller's listener next to its proxy, so later lookups by the
            // original listener can find the proxy.
            eventListener = new ListenerProxy(listener);
            listenerList.add(new Pair(listener, eventListener));
        }

        // Registers directly when the service is connected, otherwise queues a task; any of the
        // listed failures falls back to the queue as well.
        try
        {
            if (client.service != null)
            {
                client.service.registerOnMeasurementEventListener(eventListener);
            }
            else
            {
                client.enqueue(new RegisterListenerTask(client, eventListener));
            }
        }
        catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e)
        {
            // The pair stays in the list whichever path is taken, so a second call with the same
            // listener is still rejected.
            Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            client.enqueue(new RegisterListenerTask(client, eventListener));
        }
    }

    /**
     * Compare-and-set loop over the flow's raw state, retried whenever another thread changes it
     * between the read and the write.
     */
    public void updateState(ProgressState newState) {
        Checks.checkNotNullArg("newState", newState);
        StateFlowImpl flow;
        Object expected;
        Object update;

        do {
            flow = (StateFlowImpl)delegate;
            Object nullSymbol = FlowSymbols.NULL_VALUE;
            // The flow stores a sentinel in place of null, so it is mapped to null here and mapped
            // back before the compare.
            expected = StateFlowImpl.STATE.get(flow);
            if (expected == nullSymbol) {
                expected = null;
            }

            ProgressState current = (ProgressState)expected;
            // Pending or idle states are always replaced; loading states only by higher progress
            if (!(current instanceof PendingState) && !Checks.areEqual(current, IdleState.INSTANCE)) {
                if (!(current instanceof LoadingState)) {
                    // A completed state is kept unchanged, and any state that is not pending,
                    // idle, loading or completed throws.
                    if (!(current instanceof CompletedState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (newState.progress > current.progress) {
                    current = newState;
                }
            } else {
                current = newState;
            }

            // The compare needs the exact raw object that was read, so a null read is turned back
            // into the sentinel.
            if (expected == null) {
                expected = nullSymbol;
            }
            update = current != null ? current : nullSymbol;
        } while (!flow.compareAndSet(expected, update));
    }

    /**
     * Null settings produce an already completed task with a null result and only a warning.
     * Otherwise the returned task completes when both the analytics event logging and the report
     * sending on the background executor have finished.
     */
    @SuppressWarnings("unchecked")
    @Override
    public PendingTask handleAppSettings(Object appSettings) {
        final AppSettings appSettings2 = (AppSettings)appSettings;
        CrashReportContext delegate2 = (CrashReportContext)delegate;

        if (appSettings2 == null)
        {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskUtils.forResult(null);
        }
        else
        {
            CrashlyticsController controller = delegate2.controller;
            return TaskUtils.whenAll(Arrays.asList(new PendingTask[]{
                CrashlyticsController.logAnalyticsAppExceptionEvents(controller),
                controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
            }));
        }
    }

    /**
     * Connections that are wrapped or untracked are unbound as given. Tracked ones are unbound
     * through their stored value and then dropped from the map.
     */
    public void unbindSafely(Context context, ServiceConnection serviceConnection)
    {
        ConcurrentHashMap<ServiceConnection,ServiceConnection> bindings = (ConcurrentHashMap<ServiceConnection,ServiceConnection>) delegate;
        // wrapper or untracked connections are unbound directly
        if (serviceConnection instanceof TrackedConnection || !bindings.containsKey(serviceConnection))
        {
            try
            {
                context.unbindService(serviceConnection);
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) { }
            return;
        }

        // The finally block removes the map entry even when unbinding throws something other than
        // the swallowed exception types.
        try
        {
            ServiceConnection sc = bindings.get(serviceConnection);

            try
            {
                context.unbindService(sc);
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) { }
        }
        finally
        {
            bindings.remove(serviceConnection);
        }
    }

    /**
     * Returns false without binding when the target package's application flags have
     * FLAG_STOPPED set. If the package is not found, the flags become -1 and the check is skipped.
     */
    public boolean bindServiceTracked(Context context, String service, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor)
    {
        // Only explicit intents, those with a component, get the stopped-package check; implicit
        // intents skip it.
        ComponentName componentName = intent.getComponent();
        if (componentName != null)
        {
            String pkgName = componentName.getPackageName();
            int captured;
            try
            {
                captured = PackageInfoHelper.from(context).getApplicationInfo(0, pkgName).flags;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                captured = -1;
            }
            if ((captured != -1) && (captured & ApplicationInfo.FLAG_STOPPED) != 0)
            {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }

        // Wrapped connections are bound without touching the tracking map.
        if (serviceConnection instanceof TrackedConnection)
        {
            // The executor overload of bindService exists only from API 29, so older devices or a
            // null executor use the plain overload.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null)
            {
                return context.bindService(intent, serviceConnection, flags);
            }
            return context.bindService(intent, flags, executor, serviceConnection);
        }

        ConcurrentHashMap<ServiceConnection,ServiceConnection> bindings = (ConcurrentHashMap<ServiceConnection,ServiceConnection>) delegate;
        // Each connection maps to itself, so unbindSafely later gets back the same object it
        // unbinds.
        ServiceConnection existed = bindings.putIfAbsent(serviceConnection, serviceConnection);
        // Rebinding the very same object gives no warning; only a different object that is equal
        // to a tracked one is logged.
        if (existed != null && serviceConnection != existed)
        {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, service, intent.getAction()));
        }
        try
        {
            boolean success;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || executor == null)
            {
                success = context.bindService(intent, serviceConnection, flags);
            }
            else
            {
                success = context.bindService(intent, flags, executor, serviceConnection);
            }
            // A bind that fails or throws removes its entry, so unbindSafely will not later unbind
            // a connection that was never bound.
            if (!success) bindings.remove(serviceConnection, serviceConnection);
            return success;
        }
        catch (Throwable t)
        {
            bindings.remove(serviceConnection, serviceConnection);
            throw t;
        }
    }


    /**
     * Forwards the failure to the dispatcher together with the request handle held as the
     * delegate.
     */
    @Override public void onErrorLogged(HttpCall call, Throwable throwable) {
        ResponseDispatcher.deliverFailure(((RequestHandle)delegate), throwable);
    }

    /**
     * The null check runs before the listener lookup, so a null argument fails even when no
     * listener is set.
     */
    @Override public void onMetadata(Metadata metadata) {
        Checks.checkNotNullArg("metadata", metadata);
        ListenerMux listener = ((PlayerHost)delegate).listener;
        if (listener != null) listener.onMetadata(metadata);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ServiceClient client = (ServiceClient)delegate;

        // Error code 0 is treated as success, which fetches the remote service with the client's
        // scopes instead of reporting a failure.
        boolean success = connectionResult.errorCode == 0;
        if (success) { client.getRemoteService(null, client.getScopes()); return; }
        FailureListener listener = client.failureListener;
        if (listener != null) listener.handleConnectionFailure(connectionResult);
    }

    /**
     * Type 4 works on an action menu presenter; every other type treats the delegate as an action
     * bar host.
     */
    @Override public void onMenuClosed(MenuContainer menu, boolean allMenusAreClosing) {
        switch (this.type) {
            case 4: {
                // Closing a submenu also closes its parent's root menu, with false passed to
                // close, before the presenter's callback hears of it.
                if (menu instanceof SubMenuContainer) {
                    SubMenuContainer subMenu = (SubMenuContainer)menu;
                    subMenu.parentMenu.getRootMenu().close(false);
                }

                MenuCallback callback = ((ActionMenuPresenter)delegate).callback;
                if (callback != null) callback.onMenuClosed(menu, allMenusAreClosing);

                return;
            }
            default: {
                ((ActionBarHost)delegate).handleMenuClosed(menu);
                return;
            }
        }
    }

    /**
     * The provider client can be null, because the type-23 constructor stores whatever the content
     * resolver returns.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient)delegate;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override public ClipData getClip2() {
        return ((ContentInfo)delegate).getClip();
    }

    @Override public void onItemSelected(int item) {
        ListenerMux listener = ((PlayerHost)delegate).listener;
        if (listener != null) listener.onAudioSessionId(item);
    }

    @Override public ContentInfo getContentInfo() {
        return ((ContentInfo)delegate);
    }

    /**
     * Returns true only when it closed an open drawer whose lock mode is not 2; otherwise nothing
     * changes.
     */
    @Override public boolean openDrawer(View drawerView) {
        DrawerLayout dl = (DrawerLayout)delegate;

        if (DrawerLayout.isDrawerOpen(drawerView) && dl.getDrawerLockMode(drawerView) != 2) {
            dl.closeDrawer(drawerView, true);
            return true;
        } else {
            return false;
        }
    }

    @Override public int getFlags2() { return ((ContentInfo)delegate).getFlags(); }

    @Override public Cursor queryProvider(Uri uri, String[] projection, String[] queryArgs) {
        return queryClient((ContentProviderClient) delegate, uri, projection, queryArgs);
    }
    /**
     * A null client or a RemoteException gives a null cursor, so callers must handle null. The
     * selection arguments fill the single placeholder in the fixed selection.
     */
    private Cursor queryClient(ContentProviderClient contentProviderClient, Uri uri, String[] projection, String[] selectionArgs) {
        if (contentProviderClient == null) return null;
        try
        {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        }
        catch (RemoteException e)
        {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override public boolean onMenuItemOpened(MenuContainer menu) {
        switch (type) {
            case 4: {
                ActionMenuPresenter presenter = (ActionMenuPresenter)delegate;
                // Any menu other than presenter.menu is cast to SubMenuContainer, so other menu
                // kinds throw. The opened item's id is stored before the callback runs.
                if (menu == presenter.menu) return false;
                presenter.openSubMenuId = ((SubMenuContainer) menu).item.itemId;

                boolean result;
                MenuCallback callback = presenter.callback;
                if (callback != null) result = callback.onMenuItemOpened(menu);
                else result = false;
                return result;
            }
            default: {
                // Passes the menu to the window callback, when one exists, and reports true
                // whether or not it does.
                Window.Callback windowCallback = ((ActionBarHost)delegate).window.getCallback();
                if (windowCallback != null) windowCallback.onMenuOpened(108, menu);
                return true;
            }
        }
    }

    /**
     * signal, onComplete and onFailure all count down the same latch; with the type-15 count of 1
     * the first call releases waiters, and later calls change nothing.
     */
    @Override public void signal() { ((CountDownLatch)delegate).countDown(); }

    /**
     * Builds a new cache key from the stored source key and signature on each call.
     */
    @Override public Object createEngineKey(){
        EngineKeyParts parts = (EngineKeyParts) delegate;
        return new DataCacheKey((CacheKey) parts.sourceKey, (KeySignature) parts.signature);
    }

    /**
     * Forwards the response to the dispatcher together with the request handle held as the
     * delegate.
     */
    @Override public void onResponse(HttpCall call, HttpResponse response) {
        ResponseDispatcher.deliverResponse(((RequestHandle)delegate), response);
    }

    @Override public void onComplete(Object result) { ((CountDownLatch)delegate).countDown(); }

    /**
     * Only type 16 gets the ContentInfoCompat form; every other type uses Object's default.
     */
    @Override public String toString() {
        switch (type) {
            case 16: return "ContentInfoCompat{" + ((ContentInfo)delegate) + "}";
            default: return super.toString();
        }
    }

    @Override public int getSource2() {
        return ((ContentInfo)delegate).getSource();
    }

    @Override public void onFailure(Exception exception) { ((CountDownLatch)delegate).countDown(); }

    /**
     * Returns the delegate as stored, whatever its class.
     */
    @Override public Object get() {
        return delegate;
    }


    /**
     * Plain read with no compare-and-set, mapping the null sentinel to null; the type-18
     * constructor starts it at the idle state.
     */
    public ProgressState getState()
    {
        StateFlowImpl flow = (StateFlowImpl)delegate;
        Symbol nullSymbol = FlowSymbols.NULL_VALUE;
        Object state = StateFlowImpl.STATE.get(flow);
        return (ProgressState) (state == nullSymbol ? null : state);
    }

    /**
     * Picks the delegate from the type code; any code not listed, including 4, gets a HashSet,
     * which is what snapshot expects.
     */
    public WrappedValue(int type) {

        this.type = type;
        Object object;
        switch (type) {
            case 1: {
                object = new ConcurrentHashMap();
                break;
            }
            case 2: {
                MessageInfoSource dynamicHandler;
                // Looks up a factory class by name and calls its static getInstance method. Any
                // failure, including a missing class, falls back to the shared pool source.
                try {
                    Class<?> loadFn = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method loadMtd = loadFn.getDeclaredMethod("getInstance");
                    dynamicHandler = (MessageInfoSource) loadMtd.invoke(null);
                } catch (Exception exception) {
                    dynamicHandler = pool;
                }

                // The generated source comes first in the array, ahead of the dynamically found
                // one.
                MessageInfoSource[] sources = new MessageInfoSource[]{InfoSourceImpl.GENERATED, dynamicHandler};
                CompositeInfoSource composite = new CompositeInfoSource();
                composite.sources = sources;
                object = composite;
                break;
            }
            case 3: {
                InfoSourceGroup group = new InfoSourceGroup(
                        new LiteMessageInfoSource[]{LiteInfoSources.GENERATED, cache}, 28);
                object = group;
                break;
            }
            case 11: {
                object = new SharedState();
                break;
            }
            case 15: {
                object = new CountDownLatch(1);
                break;
            }
            case 18: {
                // The flow starts at the idle state, which updateState always replaces.
                IdleState initial = IdleState.INSTANCE;
                object = new StateFlowImpl(initial);
                break;
            }
            case 25: {
                // The 10 bytes match the ID3 header size that readId3Metadata peeks into this
                // scanner.
                object = new ByteScanner(10);
                break;
            }
            default: {
                object = new HashSet();
                break;
            }
        }

        this.delegate = object;
    }

    /**
     * Type 7 holds a mutable boolean flag that starts at the given value.
     */
    public WrappedValue(boolean bl) {
        this.type = 7;
        this.delegate = new AtomicBoolean(bl);
    }

    /**
     * Builds media-usage audio attributes with the given content type and no flags, then lets the
     * API 29 and API 32 helpers change the builder before the single build.
     */
    public WrappedValue(AudioConfig audioConfig) {
        this.type = 8;
        final AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder().setContentType(audioConfig.contentType).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = DeviceInfo.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q)
        {
            AudioApi29.configure(audioAttributesBuilder);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2)
        {
            AudioApi32.configure(audioAttributesBuilder);
        }
        this.delegate = audioAttributesBuilder.build();
    }

    /**
     * The message argument is not stored; only the context is kept for handleAppSettings.
     */
    public WrappedValue(CrashReportContext context, String message) {
        this.type = 17;
        this.delegate = context;
    }

    public WrappedValue(ContentInfo contentInfo) {
        this.type = 16;
        // Calling getClass on a null argument throws NullPointerException before anything is
        // stored.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    public WrappedValue(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.type = 26;
        Object vs;
        // API 25 and later get the platform-backed content info; older versions use the base
        // implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            vs = new ContentInfoApi25(contentUri, clipDescription, linkUri);
        } else {
            vs = new ContentInfoBase(contentUri, clipDescription, linkUri, 1);
        }
        this.delegate = vs;
    }

    public WrappedValue(Context ctx, Uri authority) {
        this.type = 23;
        // The unstable client may be null when no provider matches, which is why close and
        // queryClient check for null.
        this.delegate = ctx.getContentResolver().acquireUnstableContentProviderClient(authority);
    }


}
