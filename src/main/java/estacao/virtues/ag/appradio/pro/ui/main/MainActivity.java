/*
 * The code runs the app's main screen. onCreate asks the Play update service for update info, with
 * the result going to an UpdateInfoListener. It then builds a CastHelper around the shared
 * CastContext and the current session, and calls bindViews. bindViews inflates and checks the
 * layout, wires the cast route button and the intro video, and posts a PostedTask on the
 * main-thread handler. The Bluetooth menu entry goes through a permission check, an optional
 * permission request and an adapter-enable request, and request code 1 brings each result back to
 * showBluetoothDialog. The fields binding, castHelper, mediaController and mediaBrowser are used
 * here without being declared, so they come from BaseActivity.
 */
package estacao.virtues.ag.appradio.pro.ui.main;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.RouteButtons;
import androidx.CastContext;
import androidx.PostedTask;
import androidx.ContentMainBinding;
import androidx.ParcelReader;
import androidx.UpdateServiceTask;
import androidx.ContextCompat;
import androidx.ICastContext;
import androidx.BluetoothDialog;
import androidx.TaskCompletionSource;
import androidx.PendingTask;
import androidx.BackCallback;
import androidx.ActivityCompat;
import androidx.AppUpdateService;
import androidx.AppUpdateComponent;
import androidx.MediaRouteSelector;
import androidx.activity.EdgeToEdge;
import androidx.ServiceConnectionManager;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.FeatureUsage;
import androidx.UpdateInfoListener;
import androidx.viewbinding.ViewBindings;
import androidx.CastHelper;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.BackStackRecord;
import androidx.RemoteProxy;
import androidx.PlayCoreLogger;
import androidx.MainPresenter;
import androidx.DialogFragment;
import androidx.CastController;
import androidx.RemoteSession;
import androidx.TaskUtils;
import androidx.WrappedValue;
import androidx.ActivityMainBinding;
import androidx.FragmentManager;
import androidx.Preconditions;
import androidx.ContextModule;
import androidx.BaseActivity;

import com.google.android.gms.internal.cast.zzpb;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallException;

import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.ui.views.videos.IntroductionView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

/**
 * Main screen: drawer layout, cast route button, intro video, Bluetooth menu entry and Play in-app
 * update check. Requires bindViews() to have run before onStart/onStop, since both read
 * binding.contentMain.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int FLAGS_NONE = 0;
    /**
     * Created in onCreate before bindViews runs, because bindViews calls into it.
     */
    public MainPresenter mainPresenter;
    /**
     * Bound to the main looper. It must exist before bindViews, which clears its queue and posts a
     * PostedTask to it.
     */
    public Handler mainHandler;
    /**
     * Holds the last toast shown, so each new message cancels the previous one instead of queueing
     * behind it.
     */
    public Toast toast;
    public Map dataMap;

    // Same back handling as onBackPressed, for callers outside the activity.
    public static void handleBackPressed(MainActivity activity) {
        // Set once a step has consumed the press, so the later steps are skipped.
        boolean handled = false;
        // An open start drawer consumes the back press before anything else is tried.
        View drawerView = activity.binding.drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            activity.binding.drawerLayout.closeDrawers();
            handled = true;
        }
        if (!handled) {
            // While playing, the task is sent to the background instead of finishing, so the
            // activity and its state survive. Every null link falls through to the default back
            // behaviour.
            if (activity.mediaController != null && activity.mediaController.getPlaybackState() != null && activity.mediaController.getPlaybackState().state == PlaybackState.STATE_PLAYING) {
                activity.moveTaskToBack(true);
                handled = true;
            }
            if (!handled) {
                // This goes through the private helper because activity.onBackPressed() would run
                // the overridden version and repeat this same logic. The helper reaches the
                // BaseActivity implementation directly.
                activity.superOnBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Filled inside the synchronized block, so the shared component is read under the same
        // lock that created it.
        AppUpdateComponent updateComponent;
        // Lazy one-time creation under the class lock, so concurrent callers share a single
        // ContextCompat.appUpdateComponent. The application context is preferred so the holder
        // does not keep this activity alive.
        synchronized (ContextCompat.class) {
            if (ContextCompat.appUpdateComponent == null) {
                Context applicationContext = getApplicationContext();
                ContextCompat.appUpdateComponent = new AppUpdateComponent(new ContextModule(applicationContext == null ? this : applicationContext, 7, false));
            }
            updateComponent = ContextCompat.appUpdateComponent;
        }
        // The update manager carries the context, service and connection used for the request
        // below.
        AppUpdateManager updateManager = updateComponent.managerProvider.get();
        // The package name tells the update service which app to report on.
        String packageName = updateManager.context.getPackageName();
        PlayCoreLogger logger = AppUpdateService.logger;
        AppUpdateService updateService = updateManager.updateService;
        ServiceConnectionManager connection = updateService.connection;
        PendingTask updateInfoTask;
        // Without a store connection the update task fails at once with InstallException(-9) and
        // logs only when the tag allows Log.ERROR. The listener attached below still runs,
        // receiving the failure.
        if (connection == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", -9));
            }
            // Gives a task that has already failed, so callers handle this case like a failed
            // remote call.
            updateInfoTask = TaskUtils.forException(new InstallException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource taskSource = new TaskCompletionSource();
            // The request is wrapped in a bind step posted to the connection's handler. Both
            // complete the same task source, so updateInfoTask resolves exactly once.
            UpdateServiceTask requestTask = new UpdateServiceTask(updateService, taskSource, packageName, taskSource);
            UpdateServiceTask bindTask = new UpdateServiceTask(connection, taskSource, taskSource, requestTask);
            // Posting the bind step starts the work. updateInfoTask stays pending until one of the
            // two steps completes the source.
            connection.getHandler().post(bindTask);
            updateInfoTask = taskSource.task;
        }
        // The listener is attached on both branches, so it always receives either the remote
        // result or the -9 failure. It also holds the update manager and this activity for its
        // handling.
        updateInfoTask.addOnCompleteListener(new UpdateInfoListener(18, updateManager, this));

        // Created before bindViews, which posts to it.
        mainHandler = new Handler(Looper.getMainLooper());
        mainPresenter = new MainPresenter();

        // The helper is filled in field by field. activity must be set before bindViews, which
        // reads castHelper.activity to get the application context.
        CastHelper castHelper = new CastHelper();
        castHelper.u = "";
        castHelper.activity = this;
        // There is no try block here, so a RuntimeException from getSharedInstance leaves
        // onCreate. bindViews, by contrast, catches the same failure.
        CastContext castContext = CastContext.getSharedInstance(this);
        castHelper.castContext = castContext;
        Preconditions.checkMainThread();
        // The session may be null when nothing is connected, hence the check before isConnected().
        RemoteSession castSession = castContext.sessionManager.getCurrentCastSession();
        castHelper.castSession = castSession;
        // This is the one listener instance that onResume adds and onPause removes.
        castHelper.sessionListener = new WrappedValue(castHelper, 12);
        // Stored before bindViews, because bindViews writes castHelper.routeButton and would throw
        // on a null helper.
        this.castHelper = castHelper;

        CastController castStateHandler = new CastController(this);
        castHelper.controller = castStateHandler;
        // The controller shows the connected state only when a live session already exists at
        // creation time.
        if (castSession != null && castSession.isConnected()) {
            castStateHandler.onConnected();
        } else {
            // bindViews() assigns binding later in this method, so this deselect only has an effect
            // if binding already holds a value.
            if (binding != null) {
                binding.menuBtCast.setSelected(false);
            }
        }

        // bindViews runs after castHelper is ready and before the media browser connects.
        bindViews();

        Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
        // The media browser connects only after the views and the cast setup are in place.
        mediaBrowser.impl.browser.connect();

        // For API 33+ predictive back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) super.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackCallback(this, 1));
    }

    @Override
    public final void bindViews() {
        // Binds activity_main and its content_main include, failing on any missing view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // bt_back is only checked for presence. The binding does not keep it, and neither does it
        // keep bt_email, bt_menu, bt_share, bt_site, bt_site2 or bt_whatsapp.
        if (ViewBindings.findChildViewById(rootView, R.id.bt_back) == null) {
            throw missingView(rootView, R.id.bt_back);
        }
        // Views under content_main are searched inside that include, not from the root.
        View contentMain = ViewBindings.findChildViewById(rootView, R.id.content_main);
        if (contentMain == null) {
            throw missingView(rootView, R.id.content_main);
        }
        if (ViewBindings.findChildViewById(contentMain, R.id.bt_email) == null) {
            throw missingView(contentMain, R.id.bt_email);
        }
        if (ViewBindings.findChildViewById(contentMain, R.id.bt_menu) == null) {
            throw missingView(contentMain, R.id.bt_menu);
        }
        // Only views that ContentMainBinding stores are cast and kept. A wrong widget type in the
        // layout fails here with a ClassCastException.
        ImageView playButton = (ImageView) ViewBindings.findChildViewById(contentMain, R.id.bt_play);
        if (playButton == null) {
            throw missingView(contentMain, R.id.bt_play);
        }
        if (ViewBindings.findChildViewById(contentMain, R.id.bt_share) == null) {
            throw missingView(contentMain, R.id.bt_share);
        }
        if (ViewBindings.findChildViewById(contentMain, R.id.bt_site) == null) {
            throw missingView(contentMain, R.id.bt_site);
        }
        if (ViewBindings.findChildViewById(contentMain, R.id.bt_site2) == null) {
            throw missingView(contentMain, R.id.bt_site2);
        }
        ImageView volumeDownButton = (ImageView) ViewBindings.findChildViewById(contentMain, R.id.bt_volume_down);
        if (volumeDownButton == null) {
            throw missingView(contentMain, R.id.bt_volume_down);
        }
        ImageView volumeUpButton = (ImageView) ViewBindings.findChildViewById(contentMain, R.id.bt_volume_up);
        if (volumeUpButton == null) {
            throw missingView(contentMain, R.id.bt_volume_up);
        }
        if (ViewBindings.findChildViewById(contentMain, R.id.bt_whatsapp) == null) {
            throw missingView(contentMain, R.id.bt_whatsapp);
        }
        ImageView weatherImage = (ImageView) ViewBindings.findChildViewById(contentMain, R.id.imageView_weather);
        if (weatherImage == null) {
            throw missingView(contentMain, R.id.imageView_weather);
        }
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(contentMain, R.id.progress_bar);
        if (progressBar == null) {
            throw missingView(contentMain, R.id.progress_bar);
        }
        TextView textDown = (TextView) ViewBindings.findChildViewById(contentMain, R.id.textDown);
        if (textDown == null) {
            throw missingView(contentMain, R.id.textDown);
        }
        TextView textUp = (TextView) ViewBindings.findChildViewById(contentMain, R.id.textUp);
        if (textUp == null) {
            throw missingView(contentMain, R.id.textUp);
        }
        TextView textWeather = (TextView) ViewBindings.findChildViewById(contentMain, R.id.textWeather);
        if (textWeather == null) {
            throw missingView(contentMain, R.id.textWeather);
        }
        IntroductionView videoView = (IntroductionView) ViewBindings.findChildViewById(contentMain, R.id.video_view);
        if (videoView == null) {
            throw missingView(contentMain, R.id.video_view);
        }
        // R.id.view is looked up, but it is neither required nor kept, so the layout may leave it
        // out without error.
        ViewBindings.findChildViewById(contentMain, R.id.view);
        // The root of content_main must be a CoordinatorLayout, or this cast throws.
        CoordinatorLayout contentRoot = (CoordinatorLayout) contentMain;
        ContentMainBinding contentBinding = new ContentMainBinding();
        contentBinding.btPlay = playButton;
        contentBinding.btVolumeDown = volumeDownButton;
        contentBinding.btVolumeUp = volumeUpButton;
        contentBinding.imageViewWeather = weatherImage;
        contentBinding.progressBar = progressBar;
        contentBinding.textDown = textDown;
        contentBinding.textUp = textUp;
        contentBinding.textWeather = textWeather;
        contentBinding.videoView = videoView;

        // The root of activity_main must be a DrawerLayout. It is passed twice to
        // ActivityMainBinding, once as the root and once as the drawerLayout field.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        MediaRouteButton mediaRouteButton = (MediaRouteButton) ViewBindings.findChildViewById(rootView, R.id.media_route_button);
        if (mediaRouteButton == null) {
            throw missingView(rootView, R.id.media_route_button);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.menu_bt_about) == null) {
            throw missingView(rootView, R.id.menu_bt_about);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.menu_bt_bluetooth) == null) {
            throw missingView(rootView, R.id.menu_bt_bluetooth);
        }
        ImageView castButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu_bt_cast);
        if (castButton == null) {
            throw missingView(rootView, R.id.menu_bt_cast);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.menu_bt_rate) == null) {
            throw missingView(rootView, R.id.menu_bt_rate);
        }
        if (ViewBindings.findChildViewById(rootView, R.id.menu_bt_terms) == null) {
            throw missingView(rootView, R.id.menu_bt_terms);
        }
        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navigationView == null) {
            throw missingView(rootView, R.id.nav_view);
        }

        // binding becomes non-null here. onStart, onStop, onBackPressed and onClick all depend on
        // it.
        binding = new ActivityMainBinding(drawerLayout, contentBinding, drawerLayout, mediaRouteButton, castButton, navigationView);
        setContentView(drawerLayout);
        // Edge-to-edge is applied after the content view is set on the window.
        EdgeToEdge.enable(this);

        // The drawer is looked up by id after setContentView, and its elevation is set to zero.
        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerElevation(0.0F);

        // Needs binding from above; moving this before the assignment would throw.
        castHelper.routeButton = binding.mediaRouteButton;

        // The application context is used for CastContext, so the shared instance does not hold
        // this activity.
        Context applicationContext = castHelper.activity.getApplicationContext();
        MediaRouteButton routeButton = castHelper.routeButton;
        Preconditions.checkMainThread();
        if (routeButton != null) {
            Preconditions.checkMainThread();
            Preconditions.checkMainThread();
            CastContext castContext;
            // When the Cast module fails to load, castContext stays null. The selector is then
            // skipped, but the button is still registered below.
            try {
                castContext = CastContext.getSharedInstance(applicationContext);
            } catch (RuntimeException e) {
                Log.e(CastContext.logger.tag, CastContext.logger.format("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.", e));
                castContext = null;
            }
            if (castContext != null) {
                Preconditions.checkMainThread();
                MediaRouteSelector selector;
                try {
                    RemoteProxy castService = castContext.proxy;
                    // The result parcel carries the merged route selector as a nullable Bundle.
                    Parcel parcel = castService.transact(castService.newData(), 1);
                    Bundle bundle = ParcelReader.readNullable(parcel, Bundle.CREATOR);
                    // The parcel is recycled right after the bundle is read, and must not be
                    // touched afterwards.
                    parcel.recycle();
                    selector = MediaRouteSelector.fromBundle(bundle);
                } catch (RemoteException e) {
                    CastContext.logger.warn(e, "Unable to call %s on %s.", "getMergedSelectorAsBundle", ICastContext.class.getSimpleName());
                    selector = null;
                }
                // A failed remote call leaves the button with whatever selector it already had.
                if (selector != null) {
                    routeButton.setRouteSelector(selector);
                }
            }
            // RouteButtons.lock guards the shared list. A weak reference lets the button be
            // collected with this activity.
            synchronized (RouteButtons.lock) {
                RouteButtons.buttons.add(new WeakReference<>(routeButton));
            }
        }

        FeatureUsage.record(zzpb.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);

        binding.contentMain.videoView.setVideo("file:///android_asset/" + getString(R.string.main_video), R.drawable.main_background, 1, false, null);

        // Navigation item taps come back to this activity as the listener.
        binding.navView.setNavigationItemSelectedListener(this);
        // Long presses on both volume buttons go to this activity's own long-click listener.
        binding.contentMain.btVolumeDown.setOnLongClickListener(this);
        binding.contentMain.btVolumeUp.setOnLongClickListener(this);

        mainPresenter.a();
        // Clears every pending callback first, so a repeated bindViews() does not queue a second
        // PostedTask.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(new PostedTask(this, 14));
    }

    /**
     * Builds the error thrown by bindViews. getResourceName returns the full "package:id/name"
     * form, for example "...:id/bt_play".
     */
    private static NullPointerException missingView(View parent, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View view){
        // super.onClick sees every click first. This override only adds handling for the Bluetooth
        // menu entry.
        super.onClick(view);
        if (view.getId() == R.id.menu_bt_bluetooth){

            // From API 31 (S), Bluetooth access uses the runtime BLUETOOTH_SCAN and
            // BLUETOOTH_CONNECT permissions. Older versions request the legacy BLUETOOTH and
            // BLUETOOTH_ADMIN permissions plus both location permissions.
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION} : new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showBluetoothDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The answer arrives in onRequestPermissionsResult, which acts only on request
                    // code 1.
                    ActivityCompat.requestPermissions(this, permissions);
                }else{
                    showBluetoothDialog();
                }
            } else {
                // Before S, three permissions are checked, and coarse location is requested but
                // not part of the check.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showBluetoothDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(this, permissions);
                }else{
                    showBluetoothDialog();
                }
            }

            // The drawer closes after every Bluetooth tap, whichever branch ran, so a prompt or
            // dialog shows over the main content.
            binding.drawerLayout.closeDrawers();
        }
    }


    /**
     * Called from the menu, from a granted permission result and from an accepted enable request.
     * Each call checks the adapter state again.
     */
    public final void showBluetoothDialog() {
        // A device without a Bluetooth adapter gets a toast, and nothing is shown.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            String s = getString(R.string.string_support2);
            if (toast != null) {
                toast.cancel();
            }
            this.toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
            this.toast.show();
            return;
        }
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            // The fragment is added by hand, much as DialogFragment.show does it. It is marked as
            // shown and not dismissed, then added under the tag "BluetoothDialog" with no
            // container view, and the transaction is committed.
            DialogFragment bottomSheetDialogFragment = new BluetoothDialog();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            bottomSheetDialogFragment.dismissed = false;
            bottomSheetDialogFragment.shownByMe = true;
            BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
            transaction.reorderingAllowed = true;
            transaction.doAddOp(0, bottomSheetDialogFragment, "BluetoothDialog", 1);
            transaction.commitInternal(false);
        } else {
            // Asks the user to turn Bluetooth on. Request code 1 routes an accepted answer back
            // through onActivityResult.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the Bluetooth request, is handled here. Other codes are left to super.
        if (requestCode == 1) {
            // Every requested permission must be granted. An empty array, as when the request is
            // interrupted, counts as denied.
            if (grantResults.length > 0 && Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED)) {
                // On success the flow starts over, so a disabled adapter still leads to the enable
                // request.
                showBluetoothDialog();
            } else {
                String string = getString(R.string.toast_permissions);
                if (toast != null) {
                    toast.cancel();
                }
                this.toast = Toast.makeText(this, string, Toast.LENGTH_SHORT);
                this.toast.show();
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an accepted enable request retries the dialog. RESULT_CANCELED does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showBluetoothDialog();
        }
    }

    @Override
    public final void onBackPressed() {
        // This holds the same drawer, playback and default steps as handleBackPressed, so a change
        // to one must be copied to the other.
        boolean handled = false;
        View drawerView = binding.drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            binding.drawerLayout.closeDrawers();
            handled = true;
        }
        if (!handled) {
            if (mediaController != null && mediaController.getPlaybackState() != null && mediaController.getPlaybackState().state == PlaybackState.STATE_PLAYING) {
                moveTaskToBack(true);
                handled = true;
            }
            if (!handled) {
                // The default behaviour runs only when the drawer was closed and playback was not
                // running, including when mediaController or its state is null.
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The helper's current cast session is ended before the activity goes. Any exception, such
        // as a null castContext, is printed, and destruction continues.
        if (castHelper != null) {
            try {
                CastContext castContext = castHelper.castContext;
                Preconditions.checkMainThread();
                castContext.sessionManager.endCurrentSession(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // super.onDestroy runs last and runs whatever happened in the cast cleanup.
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The intro video starts each time the activity becomes visible.
        binding.contentMain.videoView.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The video stops whenever the activity is no longer visible, and onStart starts it again.
        binding.contentMain.videoView.stop(false);
    }

    @Override
    public final void onPause() {
        // Removes the listener registered in onResume; the same castHelper.sessionListener
        // instance must be used for removal to match.
        if (castHelper != null) {
            try {
                CastContext castContext = castHelper.castContext;
                Preconditions.checkMainThread();
                castContext.sessionManager.removeSessionManagerListener(castHelper.sessionListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The listener is added on every resume and removed on every pause, so it is registered
        // only while the activity is in the foreground. A failure is printed, and resume still
        // runs.
        if (castHelper != null) {
            try {
                CastContext castContext = castHelper.castContext;
                Preconditions.checkMainThread();
                castContext.sessionManager.addSessionManagerListener(castHelper.sessionListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    /**
     * Lets the static handleBackPressed reach BaseActivity's back behaviour without re-entering
     * this class's override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
