/*
 * Checks under Robolectric that the activity lays its cards out in a two-column grid, shows
 * exactly four cards with four different images, and finishes when its back button is clicked.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iyiab.odniu.upja.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.adapter.GbAdapter;
import tai.mengzhu.circle.entity.TimuEntity;

@RunWith(RobolectricTestRunner.class)
public class GbActivityTest {
    @Test
    public void fourRoleCardsInTwoColumnsAndBackCloses() {
        GbActivity activity = Robolectric.setupActivity(GbActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The images go into a set, so any repeated image would shrink it; with the item count of
        // 4 checked below, this proves each card has its own image.
        Set<Integer> roles = new HashSet<>();
        for (TimuEntity card : ((GbAdapter) rv.getAdapter()).getData()) {
            roles.add(card.img);
        }
        assertEquals(Set.of(R.mipmap.gv_icg, R.mipmap.gv_icb, R.mipmap.gv_iczhuo, R.mipmap.gv_icz), roles);
        assertEquals(4, rv.getAdapter().getItemCount());

        // Clicking back must finish the activity.
        activity.findViewById(R.id.qib_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
