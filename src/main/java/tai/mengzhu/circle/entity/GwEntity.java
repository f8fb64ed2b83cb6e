package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * The saved player count of a game, stored with LitePal.
 */
public class GwEntity extends LitePalSupport {
    private String title;
    private int num;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
