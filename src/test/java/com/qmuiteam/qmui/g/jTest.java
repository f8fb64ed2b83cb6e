/*
 * Robolectric tests that call the static methods of j with QMUI style, attribute and resource ids,
 * using a started MainActivity as the context. One test applies a style to a TextView and asserts
 * which properties changed and which kept their values. The other test asserts lookup results for
 * attributes: as an int color, as a ColorStateList and as a pixel size. It also asserts 0 or null
 * for qmui_radius.
 */
package com.qmuiteam.qmui.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.qmuiteam.qmui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class jTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private final Context context = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void textStyleSetsWhatItNamesAndKeepsTheRest() {
        TextView view = new TextView(context);
        // Each side gets a distinct value so the assertions can tell them apart. Left and right
        // are expected to change, while top 7 and bottom 9 are expected to stay.
        view.setPadding(1, 7, 2, 9);
        j.a(view, R.style.QMUI_BottomSheet_Grid_Text);
        float density = context.getResources().getDisplayMetrics().density;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The expected size is 11 times scaledDensity, rounded to whole pixels; for example, a
        // scaledDensity of 2 expects 22.
        assertEquals(Math.round(11 * scaledDensity), view.getTextSize(), 0.01f);
        assertEquals(context.getColor(R.color.qmui_config_color_gray_3), view.getCurrentTextColor());
        // The expected padding is 4 times density, rounded; for example, a density of 1.5 expects
        // 6 pixels.
        assertEquals(Math.round(4 * density), view.getPaddingLeft());
        assertEquals(Math.round(4 * density), view.getPaddingRight());
        assertEquals(7, view.getPaddingTop());
        assertEquals(9, view.getPaddingBottom());
        assertEquals(TextUtils.TruncateAt.MIDDLE, view.getEllipsize());
    }

    @Test
    public void lookupsFollowAttributeReferencesAndMissOnAbsentOnes() {
        int blue = context.getColor(R.color.qmui_config_color_blue);
        // The same attribute is read through two methods, as an int and as a ColorStateList's
        // default color, and both must equal the blue config color.
        assertEquals(blue, j.b(context, R.attr.qmui_skin_support_dialog_action_text_color));
        assertEquals(blue, j.d(context, context.getTheme(), R.attr.qmui_skin_support_dialog_action_text_color).getDefaultColor());
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.qmui_content_padding_horizontal),
                j.e(context, R.attr.qmui_bottom_sheet_padding_hor));

        // For qmui_radius the four calls are expected to give 0, null, null and 0f respectively.
        assertEquals(0, j.b(context, R.attr.qmui_radius));
        assertNull(j.d(context, context.getTheme(), R.attr.qmui_radius));
        assertNull(j.f(context, R.attr.qmui_radius));
        assertEquals(0f, j.i(context, R.attr.qmui_radius), 0f);
    }
}
