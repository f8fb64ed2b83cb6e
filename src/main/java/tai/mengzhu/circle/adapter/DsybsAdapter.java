package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tai.mengzhu.circle.entity.TimuEntity;

/**
 * The cards of 打死也不说; the card at the selected position shows as selected.
 */
public class DsybsAdapter extends WdAdapter {
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TimuEntity item) {
        super.convert(holder, item);
        holder.itemView.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
