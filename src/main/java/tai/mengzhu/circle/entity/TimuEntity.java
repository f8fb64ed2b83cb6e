package tai.mengzhu.circle.entity;

/**
 * One card of a card game; img is the card's picture, 0 for a blank card.
 */
public class TimuEntity {
    public final int img;
    public final String title;
    public final String content;
    public final int state;
    public final int type;
    public final String answer;

    public TimuEntity(int img, String title, String content, int state, int type, String answer) {
        this.img = img;
        this.title = title;
        this.content = content;
        this.state = state;
        this.type = type;
        this.answer = answer;
    }
}
