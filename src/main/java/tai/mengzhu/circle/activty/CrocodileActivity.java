/*
 * Plays a crocodile-teeth game: eleven teeth are split across two grids of six and five, and
 * exactly one of them is picked at random as the biting tooth. Pressing a tooth marks it done,
 * redraws that cell and plays a bite sound from the app assets. Pressing the biting tooth also
 * opens a dialog whose OK button deals a fresh set. One MediaPlayer is held at a time; it is
 * released before each new sound and when the screen pauses or is destroyed. A loading indicator
 * is shown while a sound starts and hidden when it finishes, fails or is released.
 */
package tai.mengzhu.circle.activty;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iyiab.odniu.upja.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.ToothAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.ToothModel;
import tai.mengzhu.circle.view.MessageDialog;

public class CrocodileActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Adapters for the six-tooth and five-tooth grids; both receive slices of the same list built
     * in shuffleTeeth.
     */
    private ToothAdapter list1Adapter;
    private ToothAdapter list2Adapter;
    /**
     * Player for the sound currently held, or null when there is none.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crocodile;
    }

    @Override
    protected void initView() {
        topbar.setTitle("鳄鱼牙齿");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        setupList1();
        setupList2();
        // Must run after both setup methods, because shuffleTeeth writes into both adapters.
        shuffleTeeth();
    }

    private void setupList1() {
        list1.setLayoutManager(new GridLayoutManager(mContext, 6));
        list1.addItemDecoration(new GridSpaceItemDecoration(6, QMUIDisplayHelper.dp2px(mContext, 1), QMUIDisplayHelper.dp2px(mContext, 1)));
        list1Adapter = new ToothAdapter();
        list1.setAdapter(list1Adapter);
        // Clicks are registered on the child button of each cell rather than on the whole cell.
        list1Adapter.addChildClickViewIds(R.id.btn);
        list1Adapter.setOnItemChildClickListener(this::onList1ItemClick);
    }

    private void setupList2() {
        list2.setLayoutManager(new GridLayoutManager(mContext, 5));
        list2.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(mContext, 1), QMUIDisplayHelper.dp2px(mContext, 1)));
        list2Adapter = new ToothAdapter();
        list2.setAdapter(list2Adapter);
        list2Adapter.addChildClickViewIds(R.id.btn);
        list2Adapter.setOnItemChildClickListener(this::onList2ItemClick);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Teeth already pressed are ignored, so each tooth plays its sound at most once per deal.
     */
    private void onList1ItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ToothModel model = list1Adapter.getItem(position);
        if (model.isDone) {
            return;
        }
        model.isDone = true;
        list1Adapter.notifyItemChanged(position);
        handleBite(model);
    }

    private void onList2ItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ToothModel model = list2Adapter.getItem(position);
        if (model.isDone) {
            return;
        }
        model.isDone = true;
        list2Adapter.notifyItemChanged(position);
        handleBite(model);
    }

    private void onSoundCompleted(MediaPlayer mp) {
        hideLoading();
    }

    private void onSoundPrepared(MediaPlayer mp) {
        hideLoading();
    }

    private void shuffleTeeth() {
        List<ToothModel> list = new ArrayList<>();
        // Index 0..10 of the biting tooth; e.g. 7 falls in the second grid at its position 1.
        int attackIndex = new Random().nextInt(11);
        for (int i = 0; i < 11; i++) {
            // num is 1 only for the biting tooth. The third argument is true exactly for the first
            // six entries, which are the ones handed to list1.
            list.add(new ToothModel(attackIndex == i ? 1 : 0, false, i < 6));
        }
        // Both adapters get views of the one list, with sizes 6 and 5 matching the grid spans.
        list1Adapter.setList(list.subList(0, 6));
        list2Adapter.setList(list.subList(6, 11));

    }


    private void handleBite(ToothModel model) {
        // num 0 is a harmless tooth; any other value means the biting tooth.
        if (model.num == 0) {
            playSound("audio/bite_f.mp3");
            model.isDone = true;
        } else {
            playSound("audio/bite_t.mp3");
            model.isDone = true;
            MessageDialog dialog = new MessageDialog(mContext, "你被鳄鱼咬了!");
            // OK deals again, so the round resets only after the player confirms the bite.
            dialog.setOnOkListener(this::shuffleTeeth);
            dialog.show();
        }
    }

    /**
     * Loads the named asset through its file-descriptor range, prepares synchronously and starts
     * playback. An IOException, such as a missing asset, hides the loading indicator and prints
     * the trace.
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
            // The caller may close the descriptor once setDataSource has returned.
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

    /**
     * Stops and frees the held player and hides the indicator; does nothing when no player is
     * held.
     */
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
        super.onPause();
        // Releasing on pause keeps a sound from playing on behind another screen.
        releasePlayer();
    }
}
