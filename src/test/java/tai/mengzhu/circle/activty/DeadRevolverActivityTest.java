/*
 * Robolectric test that pulls the trigger 300 times and reads the private chamberPosition field as
 * the count of empty pulls. It checks that each miss raises the count by one and that the count
 * never passes six. It also checks that a pull made with the count set to six fires, and that OK
 * on the shot dialog clears both the gun's selected state and the count.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;

import com.iyiab.odniu.upja.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import tai.mengzhu.circle.Views;

@RunWith(RobolectricTestRunner.class)
public class DeadRevolverActivityTest {
    @Test
    public void neverMoreThanSixEmptyPullsAndOkResetsTheGun() throws Exception {
        // Gives every sound source a media duration, so the screen's players can be prepared under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        DeadRevolverActivity activity = Robolectric.buildActivity(DeadRevolverActivity.class).setup().visible().get();
        ImageView gun = activity.findViewById(R.id.iv_gun);
        // The test depends on the private field name, so renaming the field breaks this test.
        Field emptyPulls = DeadRevolverActivity.class.getDeclaredField("chamberPosition");
        emptyPulls.setAccessible(true);
        int empty = 0;
        for (int pull = 0; pull < 300; pull++) {
            // Every tenth pull comes after six empty ones, and must fire.
            boolean forced = pull % 10 == 9;
            if (forced) {
                // The count is forced to six before pulls 9, 19, 29 and so on, whatever the
                // earlier misses left it at.
                emptyPulls.setInt(activity, 6);
            }
            activity.findViewById(R.id.qib_start).performClick();
            // Posted work runs before the test looks for the dialog.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shot = Views.dialogWith("你中枪了！");
            if (shot == null) {
                assertFalse(forced);
                assertFalse(gun.isSelected());
                // The local count mirrors the field; for example, after three misses in a row both
                // must be 3.
                assertEquals(++empty, emptyPulls.getInt(activity));
                assertTrue(empty <= 6);
            } else {
                assertTrue(gun.isSelected());
                Views.click(shot, "确定");
                assertFalse(gun.isSelected());
                assertEquals(0, emptyPulls.getInt(activity));
                // After a shot, the local count restarts together with the field.
                empty = 0;
            }
        }
    }
}
