/*
 * Builds a dialog anchored to the bottom of the screen. It lists the names of the default
 * adapter's bonded Bluetooth devices, one per line, or shows the no_devices string when there are
 * none.
 */
package androidx;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import estacao.virtues.ag.appradio.pro.R;

import java.util.ArrayList;

/** The "BluetoothDialog" sheet: the names of the bonded devices, or that there are none. */
public final class BluetoothDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Context context) {
        ArrayList<String> names = new ArrayList<>();
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            names.add(device.getName());
        }
        TextView text = new TextView(context);
        // Example: two devices named A and B give the text "A\nB", while zero devices give
        // no_devices.
        text.setText(names.isEmpty() ? context.getString(R.string.no_devices) : TextUtils.join("\n", names));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(text);
        // Dialog creates its window in its constructor, so getWindow() is set here.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
