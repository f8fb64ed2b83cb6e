package tai.mengzhu.circle.entity;

/**
 * One card of a card game; img is the card's picture, 0 for a blank card. The screens pass no
 * text, kind or answer that a card shows, so only the picture is kept.
 */
public class TimuEntity {
    public final int img;

    public TimuEntity(int img, String title, String content, int state, int type, String answer) {
        this.img = img;
    }
}
