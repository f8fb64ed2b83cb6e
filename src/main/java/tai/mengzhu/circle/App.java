/*
 * Keeps the application as a static context, which stays null until onCreate runs, and fills the
 * LitePal database on first start. The 打死也不说 row is the marker that seeding already happened, so
 * the prompts are inserted only together with it and are never inserted twice.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import com.iyiab.odniu.upja.R;

import org.litepal.LitePal;

import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.ZhutiContent;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // LitePal has to be initialized before the lookup below, because that lookup is the first
        // database query.
        LitePal.initialize(this);
        // On the first start, saves the rows the games read: the player count and the prompts.
        if (LitePal.where("title = ?", "打死也不说").findFirst(GwEntity.class) == null) {
            GwEntity gwEntity = new GwEntity();
            gwEntity.setTitle("打死也不说");
            gwEntity.setNum(6);
            gwEntity.save();
            for (String content : getResources().getStringArray(R.array.ccy_prompts)) {
                new ZhutiContent("你说我猜", content).save();
            }
        }
    }
}
