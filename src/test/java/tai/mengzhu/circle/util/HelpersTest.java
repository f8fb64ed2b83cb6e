/*
 * Checks two helpers under Robolectric: the sample data provider must return fifteen models in
 * page order, in a new list on each call, and the vibration helper must ask the system vibrator
 * for the given time.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void sampleDataIsFifteenPagesInOrderInANewListEachCall() {
        List<DataModel> models = SampleDataProvider.getDataModels();
        assertEquals(15, models.size());
        // Index i must hold page i + 1, so index 0 is 1.html and index 14 is 15.html; the order is
        // checked, not just the contents.
        for (int i = 0; i < models.size(); i++) {
            assertEquals((i + 1) + ".html", models.get(i).url);
        }
        // Clearing the returned list and calling again shows that each call builds a separate
        // list, so one caller's changes never reach another.
        models.clear();
        assertNotSame(models, SampleDataProvider.getDataModels());
        assertEquals(15, SampleDataProvider.getDataModels().size());
    }

    @Test
    public void vibratesForTheGivenTime() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        VibratorHelper.vibrate2(activity, 300);
        // The Robolectric shadow records the length of the last vibration request.
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
