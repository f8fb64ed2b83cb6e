/*
 * Binds the top bar and gun image of DeadRevolverActivity by id, and wires the start button to its
 * onClick method. The click goes through DebouncingOnClickListener, which filters out clicks
 * arriving in quick succession, so a rapid double tap pulls the trigger only once.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DeadRevolverActivity_ViewBinding implements Unbinder {
    private DeadRevolverActivity target;

    @UiThread
    public DeadRevolverActivity_ViewBinding(final DeadRevolverActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.iv_gun = Utils.findRequiredViewAsType(source, R.id.iv_gun, "field 'iv_gun'", ImageView.class);
        // The start button is not kept in a field; only its listener is set, so unbind has nothing
        // to clear for it.
        Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.iv_gun = null;
        // Nulled after the fields, which are reached through it.
        target = null;
    }
}
