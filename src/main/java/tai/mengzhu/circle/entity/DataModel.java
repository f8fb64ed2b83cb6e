package tai.mengzhu.circle.entity;

/**
 * One sample entry: its title, image address and page.
 */
public class DataModel {
    public final String title;
    public final String img;
    public final String url;

    public DataModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }
}
