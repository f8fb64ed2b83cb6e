/*
 * Deals four picture cards in a two-column grid, using the activity_wd layout. Each card carries
 * one of four image resources. The list is shuffled once before it reaches the adapter, so each
 * opening of the screen gives a new order, and the cards do not change afterwards.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.GbAdapter;
import tai.mengzhu.circle.entity.TimuEntity;

public final class GbActivity extends AdActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wd;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("官兵捉贼");
        // The back button is a view in the layout, not a top-bar button.
        findCachedView(R.id.qib_back).setOnClickListener(v -> finish());
        ArrayList list = new ArrayList();
        list.add(new TimuEntity(R.mipmap.gv_icg, null, null, 0, 14, null));
        list.add(new TimuEntity( R.mipmap.gv_icb, null, null, 0, 14, null));
        list.add(new TimuEntity(R.mipmap.gv_iczhuo, null, null, 0, 14, null));
        list.add(new TimuEntity( R.mipmap.gv_icz, null, null, 0, 14, null));
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        GbAdapter adapter = new GbAdapter();
        // Shuffling before setList means the adapter never sees the unshuffled order.
        Collections.shuffle(list);
        adapter.setList(list);
        rv.setAdapter(adapter);
        // Card clicks have no effect.
        adapter.setItemClickListener(position -> {
        });
    }

    /**
     * Looks up each id once and reuses the view; a null lookup is retried on the next call.
     */
    public View findCachedView(int IResId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(IResId);
        if (view == null) {
            view = this.findViewById(IResId);
            this.viewCache.put(IResId, view);
        }

        return view;
    }

}
