/*
 * Robolectric test of the 打死也不说 screen. The seeded count of 6 must show six cards with exactly one
 * selected. The player-count dialog must refuse empty input and 0 with a toast and stay open, and
 * Cancel must leave the saved count unchanged. Entering 3 must save 3 and deal three cards.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.iyiab.odniu.upja.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Views;
import tai.mengzhu.circle.entity.GwEntity;

@RunWith(RobolectricTestRunner.class)
public class DsybsActivityTest {
    private DsybsActivity activity;

    /**
     * Reads the row App seeded; if that row is missing, findFirst gives null and this call throws.
     */
    private int savedPlayers() {
        return LitePal.where("title = ?", "打死也不说").findFirst(GwEntity.class).getNum();
    }

    private void assertCards(int count) {
        // Idling lets the list lay out, so every position has a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(count, rv.getAdapter().getItemCount());
        int selected = 0;
        for (int i = 0; i < count; i++) {
            selected += rv.findViewHolderForAdapterPosition(i).itemView.isSelected() ? 1 : 0;
        }
        // Exactly one card may be selected.
        assertEquals(1, selected);
    }

    /**
     * Opens the dialog from the top bar, types into its first EditText and clicks the action with
     * the given label. It returns the dialog so the caller can check whether it is still showing.
     */
    private Dialog enterPlayers(String players, String action) {
        activity.findViewById(R.id.topbar_right_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) Views.find(dialog.getWindow().getDecorView(), view -> view instanceof EditText)).setText(players);
        Views.click(dialog, action);
        return dialog;
    }

    @Test
    public void settingThePlayerCountSavesItAndDealsAgain() {
        activity = Robolectric.buildActivity(DsybsActivity.class).setup().visible().get();
        assertCards(6);

        for (String refused : new String[]{"", "0"}) {
            // Reset so the asserted toast comes from this attempt and not from an earlier one.
            ShadowToast.reset();
            assertTrue(enterPlayers(refused, "确定").isShowing());
            assertEquals("请填入游戏人数", ShadowToast.getTextOfLatestToast());
            assertEquals(6, savedPlayers());
        }
        // Cancel closes the dialog without saving 5.
        assertFalse(enterPlayers("5", "取消").isShowing());
        assertEquals(6, savedPlayers());

        // OK with a valid count closes the dialog, saves 3 and deals again.
        assertFalse(enterPlayers("3", "确定").isShowing());
        assertEquals(3, savedPlayers());
        assertCards(3);
    }
}
