package tai.mengzhu.circle.adapter;

/**
 * The role cards of 官兵捉贼.
 */
public class GbAdapter extends WdAdapter {
}
