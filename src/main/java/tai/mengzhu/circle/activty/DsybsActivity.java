/*
 * Deals one card per player for the game stored under this title in LitePal, with one card chosen
 * at random as selected. The player count is read from the stored GwEntity row on start. The
 * settings dialog parses a new positive count, writes it back to the rows with that title, and
 * rebuilds the cards. rebuildCards replaces the adapter's list and picks the selected position
 * from 0 to playerCount - 1.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.DsybsAdapter;
import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.TimuEntity;

public final class DsybsActivity extends AdActivity {
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dsybs;
    }

    /**
     * Number of cards to deal; read from storage in initView and changed only through
     * setPlayerCount.
     */
    private int playerCount;
    private DsybsAdapter adapter = new DsybsAdapter();
    private ArrayList<TimuEntity> timuList = new ArrayList<>();

    /**
     * With playerCount 4, for example, it makes four blank cards and selects one of positions
     * 0..3.
     */
    private final void rebuildCards() {
        this.timuList = new ArrayList<>();
        for (int i = 0; i < this.playerCount; ++i) {
            this.timuList.add(new TimuEntity(0, null, null, 0, 15, null));
        }

        this.adapter.setList(timuList);
        this.adapter.setSelectedPosition(new Random().nextInt(this.playerCount));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Must be set before the rebuildCards call at the end of this method, which uses the
        // count.
        playerCount = LitePal.where("title = ?", "打死也不说").findFirst(GwEntity.class).getNum();
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("打死也不说");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(v -> this.finish());
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addRightTextButton("设置", R.id.topbar_right_btn).setOnClickListener(v -> {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
            builder.setTitle("打死也不说");
            builder.setPlaceholder("在此输入游戏人数");
            builder.setInputType(InputType.TYPE_CLASS_NUMBER);
            builder.addAction("取消", DsybsDismissListener.INSTANCE);
            builder.addAction("确定", (dialog, index) -> {
                CharSequence text = builder.getEditText().getText();
                // Text that is not a number, or is beyond int range, makes parseInt throw. That is
                // mapped to 0, so the toast below rejects it.
                if (text != null && text.length() > 0) {
                    int num;
                    try {
                        num = Integer.parseInt(text.toString());
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                    if (num > 0) {
                        GwEntity gwEntity = new GwEntity();
                        gwEntity.setNum(num);
                        // Writes the new count to every row with this title.
                        gwEntity.updateAll("title = ?", "打死也不说");
                        setPlayerCount(gwEntity.getNum());
                        rebuildCards();
                        dialog.dismiss();
                        return;
                    }
                }

                // Empty, non-positive or too large input leaves the dialog open.
                Toast.makeText(getApplicationContext(), "请填入游戏人数", Toast.LENGTH_SHORT).show();
            });
            builder.show();
            // Runs as soon as the dialog is shown, before any input, so opening settings redeals
            // with the current count.
            this.rebuildCards();
        });
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        rv.setAdapter(adapter);
        // Card clicks do nothing on this screen.
        adapter.setItemClickListener(DsybsNoOpListener.INSTANCE);
        rebuildCards();
    }

    /**
     * Same lazy id-to-view cache as in the other game screens; a null lookup is retried on the
     * next call.
     */
    public View findCachedView(int IResId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(IResId);
        if (view == null) {
            view = this.findViewById(IResId);
            this.viewCache.put(IResId, view);
        }

        return view;
    }

    public final void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }
}
