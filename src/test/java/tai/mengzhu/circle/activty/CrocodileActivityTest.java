/*
 * Robolectric test of the crocodile game. It reads eleven teeth from two lists: six upper teeth in
 * list1 and five lower teeth in list2. It checks that exactly one tooth bites and that pressing a
 * safe tooth twice brings no dialog. It then presses the biting tooth, closes the bite dialog with
 * OK, and checks that a fresh untouched set was dealt.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.iyiab.odniu.upja.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import tai.mengzhu.circle.Views;
import tai.mengzhu.circle.adapter.ToothAdapter;
import tai.mengzhu.circle.entity.ToothModel;

@RunWith(RobolectricTestRunner.class)
public class CrocodileActivityTest {
    private CrocodileActivity activity;

    @Before
    public void openScreen() {
        // The host's part: media info for the sounds that the screen plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Making the activity visible lets both lists lay out, so press can find view holders.
        activity = Robolectric.buildActivity(CrocodileActivity.class).setup().visible().get();
    }

    private List<ToothModel> teeth() {
        // A new list that holds the same ToothModel objects as the adapters, so later presses show
        // up through it. Indexes 0 to 5 are the upper teeth and 6 to 10 the lower ones.
        List<ToothModel> teeth = new ArrayList<>(((ToothAdapter) ((RecyclerView) activity.findViewById(R.id.list1)).getAdapter()).getData());
        assertEquals(6, teeth.size());
        teeth.addAll(((ToothAdapter) ((RecyclerView) activity.findViewById(R.id.list2)).getAdapter()).getData());
        assertEquals(11, teeth.size());
        return teeth;
    }

    private void press(int tooth) {
        shadowOf(Looper.getMainLooper()).idle();
        // Maps a combined index to its list and position; for example, tooth 8 becomes list2
        // position 2.
        RecyclerView list = activity.findViewById(tooth < 6 ? R.id.list1 : R.id.list2);
        list.findViewHolderForAdapterPosition(tooth < 6 ? tooth : tooth - 6).itemView.findViewById(R.id.btn).performClick();
    }

    /**
     * Checks a freshly dealt set: no tooth is pressed, isUp is true exactly for the first six, and
     * exactly one tooth has num 1. Returns that tooth's index.
     */
    private int bitingTooth(List<ToothModel> teeth) {
        int biting = -1;
        for (int i = 0; i < teeth.size(); i++) {
            assertFalse(teeth.get(i).isDone);
            assertEquals(i < 6, teeth.get(i).isUp);
            if (teeth.get(i).num == 1) {
                assertEquals(-1, biting);
                biting = i;
            }
        }
        assertTrue(biting >= 0);
        return biting;
    }

    @Test
    public void safeToothIsMarkedAndTheBitingOneDealsANewSet() {
        List<ToothModel> teeth = teeth();
        int biting = bitingTooth(teeth);
        // Uses 1 when tooth 0 bites and 0 otherwise, so the chosen tooth never bites.
        int safe = biting == 0 ? 1 : 0;
        press(safe);
        // A second press on a tooth that is already done must not bring the bite dialog either.
        press(safe);
        assertTrue(teeth.get(safe).isDone);
        assertNull(Views.dialogWith("你被鳄鱼咬了!"));

        press(biting);
        Dialog bitten = Views.dialogWith("你被鳄鱼咬了!");
        Views.click(bitten, "确定");
        assertFalse(bitten.isShowing());
        // The adapters are read again, because the new set is checked from the current data and
        // not from the old list.
        bitingTooth(teeth());
    }
}
