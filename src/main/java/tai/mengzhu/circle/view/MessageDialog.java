package tai.mengzhu.circle.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * A message with an OK button, the only way to close it: OK closes it and runs the OK listener.
 */
public class MessageDialog {
    private final QMUIDialog.MessageDialogBuilder builder;
    private OnOkListener onOkListener;

    public interface OnOkListener {
        void onOk();
    }

    public MessageDialog(Context context, String message) {
        builder = new QMUIDialog.MessageDialogBuilder(context).setMessage(message).setCancelable(false)
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    if (onOkListener != null) {
                        onOkListener.onOk();
                    }
                });
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public void show() {
        builder.show();
    }
}
