/*
 * Launcher that builds one button per game at run time inside the games container. TITLES and
 * GAMES are parallel arrays: index i pairs a label with the activity its button opens.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.iyiab.odniu.upja.R;

import tai.mengzhu.circle.ad.AdActivity;

/**
 * Launcher screen: one button for each game, named as the game's screen.
 */
public class MainActivity extends AdActivity {
    /**
     * The loop runs over GAMES.length and indexes TITLES with the same i, so both arrays must keep
     * the same length and order.
     */
    private static final String[] TITLES = {"你说我猜", "鳄鱼牙齿", "死亡左轮", "打死也不说", "官兵捉贼"};
    private static final Class<?>[] GAMES = {CcyActivity.class, CrocodileActivity.class, DeadRevolverActivity.class,
            DsybsActivity.class, GbActivity.class};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        LinearLayout games = findViewById(R.id.games);
        for (int i = 0; i < GAMES.length; i++) {
            // Copied into a local variable so that each lambda captures its own iteration's class.
            Class<?> game = GAMES[i];
            Button button = new Button(this);
            button.setText(TITLES[i]);
            button.setOnClickListener(v -> startActivity(new Intent(this, game)));
            games.addView(button);
        }
    }
}
