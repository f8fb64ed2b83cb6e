/*
 * Connects the three view fields of CrocodileActivity to the views with matching ids under the
 * given root, and clears them again on unbind. Utils.findRequiredViewAsType fails with a message
 * naming the field if a view is missing or has the wrong type.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CrocodileActivity_ViewBinding implements Unbinder {
    private CrocodileActivity target;

    @UiThread
    public CrocodileActivity_ViewBinding(CrocodileActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clears the fields so the activity's views can be collected. target is nulled last
        // because the lines above read it.
        target.topbar = null;
        target.list1 = null;
        target.list2 = null;
        target = null;
    }
}
