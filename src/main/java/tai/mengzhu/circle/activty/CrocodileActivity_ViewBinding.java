package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CrocodileActivity_ViewBinding implements Unbinder {
    @UiThread
    public CrocodileActivity_ViewBinding(CrocodileActivity target, View source) {
        target.topbar = Utils.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list1 = Utils.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
    }
}
