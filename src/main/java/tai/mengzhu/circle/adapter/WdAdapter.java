/*
 * Base card adapter that binds TimuEntity.img into item_card's image view. Subclasses add their
 * own state on top of it.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iyiab.odniu.upja.R;

import tai.mengzhu.circle.entity.TimuEntity;

/**
 * Card grid: shows each card's picture and hands a card click to the ItemClickListener.
 */
public class WdAdapter extends BaseQuickAdapter<TimuEntity, BaseViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public WdAdapter() {
        super(R.layout.item_card);
    }

    public void setItemClickListener(ItemClickListener listener) {
        // Wraps the library's item click callback so callers receive only the position and never
        // see the adapter or the view.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, TimuEntity item) {
        holder.setImageResource(R.id.iv, item.img);
    }
}
