/*
 * Stateless item-click listener that ignores every click; DsybsActivity installs its single
 * instance on the card adapter.
 */
package tai.mengzhu.circle.activty;

import tai.mengzhu.circle.adapter.WdAdapter;

final class DsybsNoOpListener implements WdAdapter.ItemClickListener {
    public static final DsybsNoOpListener INSTANCE = new DsybsNoOpListener();

    DsybsNoOpListener() {
    }

    @Override
    public final void onItemClick(int position) {
    }
}
