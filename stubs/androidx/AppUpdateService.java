// Stand-in for Play Core's update service client.
package androidx;

import android.content.Context;
import android.content.Intent;

public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final ServiceConnectionManager connection;

    // connection stays null when no store on the device offers the update service.
    public AppUpdateService(Context context) {
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        connection = context.getPackageManager().queryIntentServices(bind, 0).isEmpty() ? null : new ServiceConnectionManager(context, bind);
    }
}
