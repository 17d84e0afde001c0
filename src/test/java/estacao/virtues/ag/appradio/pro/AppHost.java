/*
 * Sets up the shadows MainActivity runs against, then renders the screen once. install has to run
 * before the activity is built, as here and in the other screen tests; it keeps the service in a
 * static field and registers its binder with the application shadow. start then follows a fixed
 * path: build and show the activity, advance the main looper, draw to a bitmap, write it out,
 * print the views.
 */
package estacao.virtues.ag.appradio.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.media.MediaBrowserService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import estacao.virtues.ag.appradio.pro.service.RadioService;
import estacao.virtues.ag.appradio.pro.ui.main.MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The start: does the host's part, opens the main screen, draws it to target/screen.png and prints its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static RadioService service; // its binder holds it weakly

    /** Gives bindService the radio service's binder and the media player the intro video. */
    public static void install() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().setEnableOnBackInvokedCallback(true); // the manifest flag this aapt can't compile
        // MediaInfo(1000, 500): a 1000 ms duration and a 500 ms preparation delay for the asset
        // named by main_video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getAssets().openFd(app.getString(R.string.main_video))), new ShadowMediaPlayer.MediaInfo(1000, 500));
        service = Robolectric.setupService(RadioService.class);
        // A null component name makes any bindService call, whatever its intent, receive this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(null, service.onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE)));
    }

    @Test
    public void start() throws IOException {
        install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // One second of looper time covers the 500 ms preparation delay set in install.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        // The sizes are non-zero only because visible() attached and laid out the window;
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target must already exist or the stream
        // fails to open.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root, "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids in the app's own 0x7f package get an entry name; framework and generated ids
        // stay unnamed, since looking them up could throw.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + (view.isSelected() ? " (selected)" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
