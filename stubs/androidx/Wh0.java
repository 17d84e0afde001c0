// Stand-in for Play Core's update service client.
package androidx;

import android.content.Context;
import android.content.Intent;

public final class Wh0 {
    public static final ol e = new ol("AppUpdateService");
    public final bk0 a;

    // a stays null when no store on the device offers the update service.
    public Wh0(Context context) {
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE").setPackage("com.android.vending");
        a = context.getPackageManager().queryIntentServices(bind, 0).isEmpty() ? null : new bk0(context, bind);
    }
}
