/*
 * Plays a revolver-roulette game. Each press of the start button either clicks on an empty chamber
 * or fires, with a one-in-two chance per press. An empty pull plays one sound and advances
 * chamberPosition. A shot plays another sound, shows the gun as selected and opens a dialog whose
 * OK resets the gun. One MediaPlayer is held at a time, released before each new sound and on
 * pause or destroy.
 */
package tai.mengzhu.circle.activty;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.Random;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.view.MessageDialog;

public class DeadRevolverActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv_gun)
    ImageView iv_gun;
    private MediaPlayer mediaPlayer;
    /**
     * Count of empty pulls since the last reset; on reaching 6 the next press always fires.
     */
    private int chamberPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dr;
    }

    @Override
    protected void initView() {
        topbar.setTitle("死亡左轮");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        iv_gun.setSelected(false);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @OnClick(R.id.qib_start)
    public void onClick() {
        // Trace: six presses drawing 0 raise chamberPosition to 6, and the seventh press overrides
        // its draw with 1. So chamberPosition never exceeds 6.
        int rand = new Random().nextInt(2);
        if (chamberPosition == 6) {
            rand = 1;
        }
        if (rand == 0) {
            playSound("audio/gun_f.mp3");
            chamberPosition++;
        } else {
            playSound("audio/gun_t.mp3");
            iv_gun.setSelected(true);
            MessageDialog dialog = new MessageDialog(mContext, "你中枪了！");
            // The gun stays selected and the count is kept until the player confirms the dialog.
            dialog.setOnOkListener(this::resetGun);
            dialog.show();
        }

    }

    private void resetGun() {
        chamberPosition = 0;
        iv_gun.setSelected(false);
    }

    private void onSoundCompleted(MediaPlayer mp) {
        hideLoading();
    }

    private void onSoundPrepared(MediaPlayer mp) {
        hideLoading();
    }

    /**
     * Same sequence as the bite sounds: release the old player, play the asset synchronously, and
     * hide the indicator on completion or on an IOException.
     */
    private void playSound(String name) {
        showLoading("");
        try {
            // 避免重复播放，先释放
            releasePlayer();
            // 创建音频流
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = App.getContext().getAssets().openFd(name);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(this::onSoundCompleted);
            mediaPlayer.setOnPreparedListener(this::onSoundPrepared);
        } catch (IOException e) {
            hideLoading();
            e.printStackTrace();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        // Releasing on pause keeps a shot sound from playing on behind another screen.
        super.onPause();
        releasePlayer();
    }
}
