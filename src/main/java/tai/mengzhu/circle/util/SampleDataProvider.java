/*
 * Builds a fixed list of fifteen DataModel entries, each made from a title string, an image URL
 * and a page file name numbered from "1.html" to "15.html". Each call constructs new DataModel
 * objects and a new ArrayList, so a caller can change the returned list without affecting the list
 * returned by a later call.
 */
package tai.mengzhu.circle.util;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.DataModel;

public class SampleDataProvider {
    /**
     * The entries are created first and added afterwards, so the order of the add calls, not the
     * order of declaration, decides list order.
     */
    public static List<DataModel> getDataModels() {
        List<DataModel> dataModels = new ArrayList<>();

        // The third argument is the page file name; here it matches the entry's position in the
        // list, counted from 1.
        DataModel n1 = new DataModel(
                "40种聚会小游戏，出去玩再也不怕大眼瞪小眼啦！",
                "https://pics7.baidu.com/feed/5ab5c9ea15ce36d33123114c59a0518de950b101.jpeg@f_auto?token=78f12e66546ccb4fa31295e75d3a19a6"
                , "1.html");
        DataModel n2 = new DataModel(
                "聚会小游戏有哪些！",
                "https://pics7.baidu.com/feed/d6ca7bcb0a46f21f4a3db38f97fc7c6b0e33aec1.png@f_auto?token=f9bfeff7b3e6411b1dd1dd23d03abda1"
                , "2.html");
        DataModel n3 = new DataModel(
                "聚会可以玩的小游戏 | 必收藏❤️ 聚会不无聊～",
                "https://img2.baidu.com/it/u=899089746,3451859176&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=500", "3.html");
        DataModel n4 = new DataModel(
                "适合聚会玩的互动游戏",
                "https://p.9136.com/00/l/bedbbbe13_2.jpg", "4.html");
        DataModel n5 = new DataModel(
                "30个聚会、团建必备的小游戏，马住！",
                "https://img1.baidu.com/it/u=717647181,3221232370&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=713", "5.html");

        DataModel n6 = new DataModel(
                "聚会年会团建互动小游戏",
                "https://img1.baidu.com/it/u=321050365,3791194842&fm=253&fmt=auto&app=138&f=JPEG?w=751&h=500", "6.html");

        DataModel n7 = new DataModel(
                "20个经典好玩的聚会小游戏大全",
                "https://img2.baidu.com/it/u=2695160401,1253917625&fm=253&fmt=auto&app=138&f=JPEG?w=566&h=500", "7.html");

        DataModel n8 = new DataModel(
                "适合聚会时玩的40个小游戏 收藏备用",
                "https://img0.baidu.com/it/u=2670507465,2499160096&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500",
                "8.html");

        DataModel n9 = new DataModel(
                "适合多人一起玩的聚会游戏",
                "https://img0.baidu.com/it/u=2136277037,3038079005&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=375"
                , "9.html");

        DataModel n10 = new DataModel(
                "年会聚会游戏大全",
                "https://img2.baidu.com/it/u=4108401698,1071364511&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500"
                , "10.html");

        DataModel n11 = new DataModel(
                "聚会团队游戏",
                "https://img0.baidu.com/it/u=690360913,305862964&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500",
                "11.html");

        DataModel n12 = new DataModel(
                "聚会小游戏，超级好玩的",
                "https://img2.baidu.com/it/u=180295098,341744101&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=333",
                "12.html");

        // This title is the same as the first entry's but uses a different image, so the title
        // alone does not identify an entry.
        DataModel n13 = new DataModel(
                "40种聚会小游戏，出去玩再也不怕大眼瞪小眼啦！",
                "https://img2.baidu.com/it/u=2937565559,402727543&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=333"
                , "13.html");

        // This image URL is the same as the first entry's, so two list items show the same picture
        // with different titles and pages.
        DataModel n14 = new DataModel(
                "10种聚会小游戏，以后再也不怕去趴尴尬啦！",
                "https://pics7.baidu.com/feed/5ab5c9ea15ce36d33123114c59a0518de950b101.jpeg@f_auto?token=78f12e66546ccb4fa31295e75d3a19a6",
                "14.html");

        DataModel n15 = new DataModel(
                "8个能提高团队凝聚力的拓展游戏",
                "https://pics2.baidu.com/feed/dbb44aed2e738bd45d77456344c3fbdb267ff9e1.jpeg@f_auto?token=bb48f3ff01a61c69900c3a0d830a65c2",
                "15.html"
        );


        // The adds run n1 through n15 in order, so list index i holds the entry whose page is (i +
        // 1).html.
        dataModels.add(n1);
        dataModels.add(n2);
        dataModels.add(n3);
        dataModels.add(n4);
        dataModels.add(n5);
        dataModels.add(n6);
        dataModels.add(n7);
        dataModels.add(n8);
        dataModels.add(n9);
        dataModels.add(n10);
        dataModels.add(n11);
        dataModels.add(n12);
        dataModels.add(n13);
        dataModels.add(n14);
        dataModels.add(n15);

        // The list is an ArrayList, so callers may add or remove entries.
        return dataModels;
    }
}
