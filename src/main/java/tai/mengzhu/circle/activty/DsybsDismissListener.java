/*
 * Shared stateless dialog action that only dismisses the dialog; DsybsActivity uses it for the
 * cancel button of its player-count dialog.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DsybsDismissListener implements QMUIDialogAction.ActionListener {
    public static final DsybsDismissListener INSTANCE = new DsybsDismissListener();

    DsybsDismissListener() {
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
