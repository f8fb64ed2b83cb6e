/*
 * Vibrates the device for the given number of milliseconds through the activity's vibrator system
 * service.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
    public static void vibrate2(Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
