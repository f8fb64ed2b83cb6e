/*
 * Base activity. onCreate sets the subclass layout, stores the activity as both activity and
 * mContext, binds ButterKnife views and only then calls initView, so subclasses can look up views
 * there. It also keeps at most one loading dialog at a time and unbinds in onDestroy.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views and calls initView.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context mContext;
    private Unbinder unbinder;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bind and initView, because both of them look up views in this layout.
        setContentView(getLayoutId());
        activity = this;
        mContext = this;
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected void showLoading(String message) {
        // Hides any earlier dialog first, so a second call replaces it instead of leaving the old
        // one on screen.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            // Cleared, so calling hideLoading twice does nothing the second time.
            loading = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
