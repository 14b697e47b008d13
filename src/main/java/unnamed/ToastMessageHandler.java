/*
 * Shows UI feedback from message codes. 6 opens a dialog with home.dialogText, and -1 and -6 each
 * show a fixed toast text. Any other code does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ToastMessageHandler extends Handler {

    final HomeActivity home;

    ToastMessageHandler(HomeActivity h) {
        home = h;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // dialogText must be set before the what 6 message is sent, since it is read when the
            // message is handled.
            case 6:
                // 执行dialog
                home.showDialog(home.context, home.dialogText);
                break;
            case -1:
                AppData.showToast(home.context, "\u00cd\u00f8\u00c2\u00e7\u00c1\u00ac\u00bd\u00d3\u00b9\u00ca\u00d5\u00cf\u00a3\u00a1");
                break;
            case -6:
                AppData.showToast(home.context, "\u00d4\u00dd\u00ce\u00de\u00d0\u00c5\u00cf\u00a2!");
                break;
        }

    }
}
