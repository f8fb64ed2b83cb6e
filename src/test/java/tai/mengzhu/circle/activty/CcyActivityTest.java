/*
 * Robolectric tests of the 你说我猜 screen and its prompt editor, driven by clicks on the seeded
 * prompts. The assertions expect ten seeded prompts that start with 苹果 and 大象 and end with 雨伞. One
 * test reaches the private handler by reflection so it can deliver countdown ticks without
 * waiting. The editor test follows the round trip: game, editor, and back to the game.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iyiab.odniu.upja.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CcyActivityTest {
    private static String content(CcyActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
    }

    private static String time(CcyActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void roundStartsAfterOneSecondAndStepsThroughPrompts() throws Exception {
        // setupActivity drives the activity through create, start and resume before the first
        // assertion.
        CcyActivity activity = Robolectric.setupActivity(CcyActivity.class);
        // Before a round starts, the next-prompt button qib2 must not react to clicks.
        assertFalse(activity.findViewById(R.id.qib2).isClickable());
        // Starting the round is expected to show the first prompt at once and to swap which of the
        // two buttons is clickable.
        activity.findViewById(R.id.qib1).performClick();
        assertEquals("苹果", content(activity));
        assertFalse(activity.findViewById(R.id.qib1).isClickable());
        assertTrue(activity.findViewById(R.id.qib2).isClickable());

        // Running the due tasks shows the full three minutes as 03:00.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03:00", time(activity));
        // After a wait of 1.3 s, exactly one tick is expected, which turns 03:00 into 02:59.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:59", time(activity));

        // One click moves to the second prompt, and eight more reach the tenth. An eleventh click
        // must keep the tenth prompt and show a toast.
        activity.findViewById(R.id.qib2).performClick();
        assertEquals("大象", content(activity));
        for (int i = 0; i < 8; i++) {
            activity.findViewById(R.id.qib2).performClick();
        }
        assertEquals("雨伞", content(activity));
        activity.findViewById(R.id.qib2).performClick();
        assertEquals("雨伞", content(activity));
        assertEquals("已经最后一个了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countdownBorrowsMinutesAndStopsAtZero() throws Exception {
        CcyActivity activity = Robolectric.setupActivity(CcyActivity.class);
        // The test reads the private field named handler, so renaming that field breaks this test.
        Field field = CcyActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(activity);
        // The test delivers 181 ticks starting from 03:00. Tick 60 shows 02:00, tick 61 borrows a
        // minute to show 01:59, and tick 180 reaches 00:00. Tick 181 checks that the countdown
        // stays at 00:00.
        for (int tick = 1; tick <= 181; tick++) {
            handler.handleMessage(Message.obtain(handler, 1));
            if (tick == 60) {
                assertEquals("02:00", time(activity));
            } else if (tick == 61) {
                assertEquals("01:59", time(activity));
            } else if (tick == 179) {
                // At tick 179 one second is left, so the start button is expected to be clickable
                // still.
                assertTrue(activity.findViewById(R.id.qib1).isClickable());
            }
        }
        assertEquals("00:00", time(activity));
        assertFalse(activity.findViewById(R.id.qib1).isClickable());
        assertFalse(activity.findViewById(R.id.qib2).isClickable());
    }

    @Test
    public void editorAddsAndDeletesPromptsThatTheRoundShows() {
        CcyActivity ccy = Robolectric.setupActivity(CcyActivity.class);
        // The top-bar button is expected to finish the game and start the editor.
        ccy.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(ccy.isFinishing());
        // The editor is built from the intent the game started, so its title and reopen extras
        // come from CcyActivity.
        EditZhutiActivity editor = Robolectric.buildActivity(EditZhutiActivity.class, shadowOf(ccy).getNextStartedActivity()).setup().visible().get();
        RecyclerView rv = editor.findViewById(R.id.rv);
        EditText input = editor.findViewById(R.id.et_content);

        // Empty input is refused with a toast, and the list keeps its ten seeded prompts.
        editor.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rv.getAdapter().getItemCount());
        input.setText("长颈鹿");
        editor.findViewById(R.id.btn_add).performClick();
        assertEquals(11, rv.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out, so a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        // A long press on the first row deletes 苹果, so the count drops from 11 to 10.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(10, rv.getAdapter().getItemCount());

        // Back calls finish, and with reopen set, finish starts CcyActivity.
        editor.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        Intent reopened = shadowOf(editor).getNextStartedActivity();
        assertEquals(CcyActivity.class.getName(), reopened.getComponent().getClassName());
        CcyActivity round = Robolectric.buildActivity(CcyActivity.class, reopened).setup().get();
        round.findViewById(R.id.qib1).performClick();
        // With 苹果 deleted, 大象 comes first, and nine clicks reach the tenth prompt: 长颈鹿, which was
        // appended at the end.
        assertEquals("大象", content(round));
        for (int i = 0; i < 9; i++) {
            round.findViewById(R.id.qib2).performClick();
        }
        assertEquals("长颈鹿", content(round));
    }

    @Test
    public void editorKeepsTheLastPrompt() {
        // This intent carries no reopen extra, so closing the editor here starts no game.
        Intent intent = new Intent().putExtra("title", "你说我猜");
        EditZhutiActivity editor = Robolectric.buildActivity(EditZhutiActivity.class, intent).setup().visible().get();
        RecyclerView rv = editor.findViewById(R.id.rv);
        // Ten long presses on ten prompts: the first nine delete a prompt each, and the tenth is
        // refused with a toast, leaving one prompt.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        }
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("至少保留一个", ShadowToast.getTextOfLatestToast());
    }
}
