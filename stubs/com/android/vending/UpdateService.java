// Stand-in for the Play Store's in-app update service.
package com.android.vending;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class UpdateService extends Service {
    // No update is offered unless a test's own call sets this.
    public static boolean updateAvailable;

    @Override
    public IBinder onBind(Intent intent) {
        return new Store();
    }

    // Reached in-process by casting the IBinder the client is handed.
    public static final class Store extends Binder {
        public boolean hasUpdate(String packageName) {
            return updateAvailable;
        }
    }
}
