/*
 * Draws each ToothModel with item_tooth. The btn view gets the upper or lower tooth drawable
 * according to isUp and is marked selected while isDone is true.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iyiab.odniu.upja.R;

import tai.mengzhu.circle.entity.ToothModel;

/**
 * The teeth of one jaw; a pressed tooth shows as selected.
 */
public class ToothAdapter extends BaseQuickAdapter<ToothModel, BaseViewHolder> {

    public ToothAdapter() {
        super(R.layout.item_tooth);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToothModel item) {
        holder.setBackgroundResource(R.id.btn, item.isUp ? R.drawable.tooth_up : R.drawable.tooth_down);
        // Set on every bind, so a recycled view never keeps the pressed state of a tooth it showed
        // before.
        holder.getView(R.id.btn).setSelected(item.isDone);
    }
}
