package tai.mengzhu.circle.entity;

/**
 * One crocodile tooth: num 1 bites, 0 is safe; isDone once it has been pressed.
 */
public class ToothModel {
    public int num;
    public boolean isDone;
    public boolean isUp;

    public ToothModel(int num, boolean isDone, boolean isUp) {
        this.num = num;
        this.isDone = isDone;
        this.isUp = isUp;
    }
}
