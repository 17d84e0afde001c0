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

import androidx.Bb;
import androidx.Cb;
import androidx.I0;
import androidx.J7;
import androidx.Ja0;
import androidx.Je0;
import androidx.K90;
import androidx.N9;
import androidx.O80;
import androidx.O9;
import androidx.RY;
import androidx.PendingTask;
import androidx.U2;
import androidx.Vj;
import androidx.Wh0;
import androidx.Xj0;
import androidx.YG;
import androidx.activity.b;
import androidx.bk0;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fg0;
import androidx.ge;
import androidx.iO;
import androidx.je;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.n8;
import androidx.o70;
import androidx.ol;
import androidx.py;
import androidx.sm;
import androidx.CastController;
import androidx.RemoteSession;
import androidx.TaskUtils;
import androidx.WrappedValue;
import androidx.ud;
import androidx.ut;
import androidx.uz;
import androidx.vi;
import androidx.yE;

import com.google.android.gms.internal.cast.zzpb;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.a;
import com.google.android.play.core.install.InstallException;

import estacao.virtues.ag.appradio.pro.R;
import estacao.virtues.ag.appradio.pro.ui.views.videos.IntroductionView;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

/**
 * Main screen: drawer layout, cast route button, intro video, Bluetooth menu entry and Play in-app
 * update check. Requires t() to have run before onStart/onStop, since both read binding.p.
 */
public class MainActivity extends yE implements N9 {
    public static final int FLAGS_NONE = 0;
    public py mainPresenter;
    public Handler mainHandler;
    public Toast toast;
    public Map dataMap;

    // Same back handling as onBackPressed, for callers outside the activity.
    public static void handleBackPressed(MainActivity activity) {
        boolean handled = false;
        // An open start drawer consumes the back press before anything else is tried.
        View drawerView = activity.binding.q.e(Gravity.START);
        if (drawerView != null && DrawerLayout.m(drawerView)) {
            activity.binding.q.c();
            handled = true;
        }
        if (!handled) {
            // While playing, the task is sent to the background instead of finishing, so the
            // activity and its state survive. Every null link falls through to the default back
            // behaviour.
            if (activity.mediaController != null && activity.mediaController.b() != null && activity.mediaController.b().o == PlaybackState.STATE_PLAYING) {
                activity.moveTaskToBack(true);
                handled = true;
            }
            if (!handled) {
                activity.superOnBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Xj0 updateManagerHolder;
        // Lazy one-time creation under the class lock, so concurrent callers share a single
        // K90.a_2. The application context is preferred so the holder does not keep this activity
        // alive.
        synchronized (K90.class) {
            if (K90.a_2 == null) {
                Context applicationContext = getApplicationContext();
                K90.a_2 = new Xj0(new vi(applicationContext == null ? this : applicationContext, 7, false));
            }
            updateManagerHolder = K90.a_2;
        }
        a updateManager = updateManagerHolder.a.a();
        String packageName = updateManager.b.getPackageName();
        ol logger = Wh0.e;
        Wh0 wh0 = updateManager.a;
        bk0 bk0 = wh0.a;
        PendingTask sj0;
        // Without bk0 the update task fails at once with InstallException(-9) and logs only when
        // the tag allows Log.ERROR. The listener attached below still runs, receiving the
        // failure.
        if (bk0 == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", ol.i(logger.p, "onError(%d)", -9));
            }
            sj0 = TaskUtils.forException(new InstallException(-9));
        } else {
            logger.g("requestUpdateInfo(%s)", packageName);
            RY ry = new RY();
            // The request is wrapped in a bind step posted to bk0's handler. Both complete the
            // same RY, so sj0 resolves exactly once.
            Je0 requestTask = new Je0(wh0, ry, packageName, ry);
            Je0 bindTask = new Je0(bk0, ry, ry, requestTask);
            bk0.a().post(bindTask);
            sj0 = ry.a;
        }
        sj0.d(new ge(18, updateManager, this));

        // Bound to the main looper so posted work can touch views.
        mainHandler = new Handler(Looper.getMainLooper());
        mainPresenter = new py();

        je castHelper = new je();
        castHelper.u = "";
        castHelper.r = this;
        Cb cb = Cb.a(this);
        castHelper.o = cb;
        uz.f();
        // The session may be null when nothing is connected, hence the check before a().
        RemoteSession castSession = cb.c.c();
        castHelper.p = castSession;
        castHelper.q = new WrappedValue(castHelper, 12);
        this.castHelper = castHelper;

        CastController castStateHandler = new CastController(this);
        castHelper.t = castStateHandler;
        if (castSession != null && castSession.a()) {
            castStateHandler.onConnected();
        } else {
            // t() assigns binding later in this method, so this deselect only has an effect if binding already
            // holds a value.
            if (binding != null) {
                binding.s.setSelected(false);
            }
        }

        // Must precede the media browser connect and onStart, which use the views bound here.
        t();

        Log.d("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
        mediaBrowser.a.b.connect();

        // For API 33+ predictive back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) super.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new U2(this, 1));
    }

    @Override
    public final void t() {
        // Binds activity_main and its content_main include, failing on any missing view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        if (iO.i(rootView, R.id.bt_back) == null) {
            throw missingView(rootView, R.id.bt_back);
        }
        View contentMain = iO.i(rootView, R.id.content_main);
        if (contentMain == null) {
            throw missingView(rootView, R.id.content_main);
        }
        if (iO.i(contentMain, R.id.bt_email) == null) {
            throw missingView(contentMain, R.id.bt_email);
        }
        if (iO.i(contentMain, R.id.bt_menu) == null) {
            throw missingView(contentMain, R.id.bt_menu);
        }
        ImageView playButton = (ImageView) iO.i(contentMain, R.id.bt_play);
        if (playButton == null) {
            throw missingView(contentMain, R.id.bt_play);
        }
        if (iO.i(contentMain, R.id.bt_share) == null) {
            throw missingView(contentMain, R.id.bt_share);
        }
        if (iO.i(contentMain, R.id.bt_site) == null) {
            throw missingView(contentMain, R.id.bt_site);
        }
        if (iO.i(contentMain, R.id.bt_site2) == null) {
            throw missingView(contentMain, R.id.bt_site2);
        }
        ImageView volumeDownButton = (ImageView) iO.i(contentMain, R.id.bt_volume_down);
        if (volumeDownButton == null) {
            throw missingView(contentMain, R.id.bt_volume_down);
        }
        ImageView volumeUpButton = (ImageView) iO.i(contentMain, R.id.bt_volume_up);
        if (volumeUpButton == null) {
            throw missingView(contentMain, R.id.bt_volume_up);
        }
        if (iO.i(contentMain, R.id.bt_whatsapp) == null) {
            throw missingView(contentMain, R.id.bt_whatsapp);
        }
        ImageView weatherImage = (ImageView) iO.i(contentMain, R.id.imageView_weather);
        if (weatherImage == null) {
            throw missingView(contentMain, R.id.imageView_weather);
        }
        ProgressBar progressBar = (ProgressBar) iO.i(contentMain, R.id.progress_bar);
        if (progressBar == null) {
            throw missingView(contentMain, R.id.progress_bar);
        }
        TextView textDown = (TextView) iO.i(contentMain, R.id.textDown);
        if (textDown == null) {
            throw missingView(contentMain, R.id.textDown);
        }
        TextView textUp = (TextView) iO.i(contentMain, R.id.textUp);
        if (textUp == null) {
            throw missingView(contentMain, R.id.textUp);
        }
        TextView textWeather = (TextView) iO.i(contentMain, R.id.textWeather);
        if (textWeather == null) {
            throw missingView(contentMain, R.id.textWeather);
        }
        IntroductionView videoView = (IntroductionView) iO.i(contentMain, R.id.video_view);
        if (videoView == null) {
            throw missingView(contentMain, R.id.video_view);
        }
        // Looked up but neither required nor kept.
        iO.i(contentMain, R.id.view);
        // The content_main root must be a CoordinatorLayout, or this throws ClassCastException.
        CoordinatorLayout contentRoot = (CoordinatorLayout) contentMain;
        J7 contentBinding = new J7();
        contentBinding.a = playButton;
        contentBinding.b = volumeDownButton;
        contentBinding.c = volumeUpButton;
        contentBinding.d = weatherImage;
        contentBinding.e = progressBar;
        contentBinding.f = textDown;
        contentBinding.g = textUp;
        contentBinding.h = textWeather;
        contentBinding.i = videoView;

        // The activity_main root must be a DrawerLayout for the same reason.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        MediaRouteButton mediaRouteButton = (MediaRouteButton) iO.i(rootView, R.id.media_route_button);
        if (mediaRouteButton == null) {
            throw missingView(rootView, R.id.media_route_button);
        }
        if (iO.i(rootView, R.id.menu_bt_about) == null) {
            throw missingView(rootView, R.id.menu_bt_about);
        }
        if (iO.i(rootView, R.id.menu_bt_bluetooth) == null) {
            throw missingView(rootView, R.id.menu_bt_bluetooth);
        }
        ImageView castButton = (ImageView) iO.i(rootView, R.id.menu_bt_cast);
        if (castButton == null) {
            throw missingView(rootView, R.id.menu_bt_cast);
        }
        if (iO.i(rootView, R.id.menu_bt_rate) == null) {
            throw missingView(rootView, R.id.menu_bt_rate);
        }
        if (iO.i(rootView, R.id.menu_bt_terms) == null) {
            throw missingView(rootView, R.id.menu_bt_terms);
        }
        NavigationView navigationView = (NavigationView) iO.i(rootView, R.id.nav_view);
        if (navigationView == null) {
            throw missingView(rootView, R.id.nav_view);
        }

        binding = new ud(drawerLayout, contentBinding, drawerLayout, mediaRouteButton, castButton, navigationView);
        // Views are checked and bound before being attached, so a failed check leaves no content
        // set.
        setContentView(drawerLayout);
        b.a(this);

        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        // Expects drawer_layout to exist in the attached layout, or this throws
        // NullPointerException.
        mDrawerLayout.setDrawerElevation(0.0F);

        // Needs binding from above; moving this before the assignment would throw.
        castHelper.s = binding.r;

        Context applicationContext = castHelper.r.getApplicationContext();
        MediaRouteButton routeButton = castHelper.s;
        uz.f();
        if (routeButton != null) {
            uz.f();
            uz.f();
            Cb cb;
            // Loading cast from Google Play services can throw. The failure is logged and cast
            // setup skipped, but the button is still registered below.
            try {
                cb = Cb.a(applicationContext);
            } catch (RuntimeException e) {
                Log.e(Cb.k.a, Cb.k.d("Failed to load module from Google Play services. Cast will not work properly. Might due to outdated Google Play services. Ignoring this failure silently.", e));
                cb = null;
            }
            if (cb != null) {
                uz.f();
                YG selector;
                try {
                    o70 castService = cb.b_2;
                    Parcel parcel = castService.c1(castService.S(), 1);
                    Bundle bundle = Ja0.a(parcel, Bundle.CREATOR);
                    // The reply parcel is recycled once its Bundle is read.
                    parcel.recycle();
                    selector = YG.b(bundle);
                } catch (RemoteException e) {
                    Cb.k.a(e, "Unable to call %s on %s.", "getMergedSelectorAsBundle", O80.class.getSimpleName());
                    selector = null;
                }
                // A null selector leaves the button with its current selector.
                if (selector != null) {
                    routeButton.setRouteSelector(selector);
                }
            }
            // Bb.b guards the shared list. A weak reference lets the button be collected with this
            // activity.
            synchronized (Bb.b) {
                Bb.a.add(new WeakReference<>(routeButton));
            }
        }

        fg0.a(zzpb.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);

        binding.p.i.h("file:///android_asset/" + getString(R.string.main_video), R.drawable.main_background, 1, false, null);

        binding.t.setNavigationItemSelectedListener(this);
        binding.p.b.setOnLongClickListener(this);
        binding.p.c.setOnLongClickListener(this);

        mainPresenter.a();
        // Clears every pending callback first, so a repeated t() does not queue a second I0.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(new I0(this, 14));
    }

    /**
     * Returns rather than throws so callers write "throw missingView(...)" and the compiler sees
     * the branch end.
     */
    private static NullPointerException missingView(View parent, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
        if (view.getId() == R.id.menu_bt_bluetooth){

            // From Android 12 (S) Bluetooth needs the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT
            // permissions. Older releases use the legacy install-time pair plus location.
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION} : new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (K90.e(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                        && K90.e(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                        && K90.e(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showBluetoothDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Vj.A(this, permissions);
                }else{
                    showBluetoothDialog();
                }
            } else {
                if (K90.e(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                        && K90.e(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
                        && K90.e(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showBluetoothDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Vj.A(this, permissions);
                }else{
                    showBluetoothDialog();
                }
            }

            binding.q.c();
        }
    }


    /**
     * Three outcomes. With no adapter, a toast. With Bluetooth on, the "BluetoothDialog" sheet.
     * Otherwise the system enable prompt with request code 1, handled in onActivityResult.
     */
    public final void showBluetoothDialog() {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            String s = getString(R.string.string_support2);
            // Cancels any earlier toast so repeated taps replace it instead of queueing.
            if (toast != null) {
                toast.cancel();
            }
            this.toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
            this.toast.show();
            return;
        }
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            sm bottomSheetDialogFragment = new O9();
            ut supportFragmentManager = m();
            bottomSheetDialogFragment.u0 = false;
            bottomSheetDialogFragment.v0 = true;
            n8 transaction = new n8(supportFragmentManager);
            transaction.o = true;
            // The tag "BluetoothDialog" identifies the sheet in the fragment manager.
            transaction.f(0, bottomSheetDialogFragment, "BluetoothDialog", 1);
            transaction.d(false);
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Every requested permission must be granted. An empty array, as when the request is
            // interrupted, counts as denied.
            if (grantResults.length > 0 && Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED)) {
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
        // Code 1 matches the enable request in showBluetoothDialog; a cancelled prompt does
        // nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showBluetoothDialog();
        }
    }

    @Override
    public final void onBackPressed() {
        boolean handled = false;
        View drawerView = binding.q.e(Gravity.START);
        if (drawerView != null && DrawerLayout.m(drawerView)) {
            binding.q.c();
            handled = true;
        }
        if (!handled) {
            if (mediaController != null && mediaController.b() != null && mediaController.b().o == PlaybackState.STATE_PLAYING) {
                moveTaskToBack(true);
                handled = true;
            }
            if (!handled) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy. Exceptions are printed and swallowed so teardown always
        // finishes.
        if (castHelper != null) {
            try {
                Cb cb = castHelper.o;
                uz.f();
                cb.c.b(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        binding.p.i.f();
    }

    @Override
    public final void onStop() {
        super.onStop();
        binding.p.i.e(false);
    }

    @Override
    public final void onPause() {
        // Removes the listener registered in onResume; the same castHelper.q instance must be used
        // for removal to match.
        if (castHelper != null) {
            try {
                Cb cb = castHelper.o;
                uz.f();
                cb.c.e(castHelper.q);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Re-registers the listener dropped in onPause, before super.onResume.
        if (castHelper != null) {
            try {
                Cb cb = castHelper.o;
                uz.f();
                cb.c.a(castHelper.q);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
    }

    /**
     * Lets the static handleBackPressed reach the inherited back behaviour.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
