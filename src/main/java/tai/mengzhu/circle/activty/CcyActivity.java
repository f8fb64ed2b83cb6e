/*
 * Runs a three-minute round of a phrase-guessing game. Entries whose title matches the game name
 * are loaded from LitePal; the start button shows the first entry and starts a one-second Timer,
 * and the next button steps through the rest. Each timer tick runs on the Timer's background
 * thread and only posts a message. The Handler on the main thread then decrements minutes and
 * seconds and redraws the clock, so all view and time state is touched from one thread. When the
 * clock reaches 00:00 the timer is cancelled and both buttons stop accepting clicks.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.ZhutiContent;

public final class CcyActivity extends AdActivity {
    /**
     * Maps view ids to views already looked up by findCachedView; created on first use.
     */
    private HashMap viewCache;
    /**
     * Remaining time as minutes plus seconds, with seconds kept in 0..59; starts at 3:00 and is
     * changed only by decrementTime.
     */
    private long minutes = 3;
    private long seconds;
    private Timer timer;
    /**
     * Position in contents of the entry on screen; it only grows, and stops at contents.size() -
     * 1.
     */
    private int index;
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //更新界面
            if (msg.what == 1) {
                // Decrementing before drawing makes the first tick show 02:59.
                decrementTime();
                ((TextView) findCachedView(R.id.tv_time)).setText(formatValue(minutes) + ":" + formatValue(seconds));
                if (seconds == 0 && minutes == 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    findCachedView(R.id.qib1).setClickable(false);
                    findCachedView(R.id.qib2).setClickable(false);
                }
            }
        }
    };

    /**
     * Borrows a minute when seconds drops below zero, so 2:00 becomes 1:59. Once 0:00 is passed it
     * clamps to 0:00 instead of going negative, so the handler's end check still matches.
     */
    private void decrementTime() {
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;
            if (minutes < 0) {
                minutes = seconds = 0;
            }
        }
    }

    /**
     * Pads to two digits, e.g. 7 gives "07" and 12 gives "12".
     */
    private String formatValue(long number) {
        if (number >= 10) {
            return number + "";
        }
        return "0" + number;
    }

    private void scheduleCountdown() {
        TimerTask task = new TimerTask() {
            public void run() {
                // 发一个消息给Handler处理界面
                Message m = Message.obtain();
                m.what = 1;
                handler.sendMessage(m);
            }
        };

        // timer is null only before initView has run.
        if (timer != null) {
            // The first tick comes one second after the start press, so the round lasts 3:00.
            timer.schedule(task, 1000, 1000);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ccy;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("你说我猜");
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(v -> finish());
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).addRightTextButton("设置", R.id.topbar_right_btn).setOnClickListener(v -> {
            EditZhutiActivity.starter.start(activity, "你说我猜", true);
            finish();
        });
        timer = new Timer();
        List<ZhutiContent> contents = LitePal.where("title = ?", "你说我猜").find(ZhutiContent.class);
        // Start begins the countdown and swaps which button is active, so this button cannot start
        // a second countdown while one runs.
        findCachedView(R.id.qib1).setOnClickListener(v -> {
            scheduleCountdown();
            findCachedView(R.id.qib1).setClickable(false);
            findCachedView(R.id.qib2).setClickable(true);
            ((QMUIVerticalTextView) findCachedView(R.id.tv_content)).setText(contents.get(index).getContent());
        });
        findCachedView(R.id.qib2).setOnClickListener(v -> {
            // At the last entry the index stays put, and a toast says there are no more entries.
            if (index < contents.size() - 1) {
                index++;
                ((QMUIVerticalTextView) findCachedView(R.id.tv_content)).setText(contents.get(index).getContent());
            } else {
                Toast.makeText(CcyActivity.this, "已经最后一个了", Toast.LENGTH_SHORT).show();
            }
        });
        // Next stays disabled until the round has been started. Set after its listener, which
        // would make it clickable again.
        findCachedView(R.id.qib2).setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, so no ticks reach a closed screen.
        timer.cancel();
    }

    /**
     * Looks up each id once with findViewById and reuses the result. A null result is stored too,
     * but because null counts as a miss it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
