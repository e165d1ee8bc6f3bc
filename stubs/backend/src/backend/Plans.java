// Stand-in for the Welvenix app's REST server, written for local runs and tests: the fixed plan
// catalogue (a store's price list). plan_type: 1 Gold, 2 Plus, 3 Super Boost, 4 Love Struck,
// 5 Exclusive, 6 Go Global. Each type has three rows, in the order the plan dialog shows them
// (row 0 the largest). Counts are strings; "0" means the plan lacks that feature.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Six calls in the static block fill one list with three rows per type, and each row's _id is
 * built from its type and row number. ofType and byId hand out copies of the rows, so callers can
 * change them without altering the catalogue.
 */
final class Plans {
    private static final String CREATED = "2021-01-01T00:00:00.000Z";
    private static final List<Map<String, Object>> ALL = new ArrayList<>();

    static {
        String p = "com.welvenix.subscription.";
        String u = "unlimited";
        // type, name, description, product ids, days, prices, superBoost, superLike, undo, global
        add(1, "Welvenix Gold", "Unlimited likes, super boosts, love struck, undo and global",
                new String[]{p + "gold_six_month", p + "gold_three_month", p + "gold"},
                new int[]{180, 90, 30}, new double[]{59.99, 34.99, 14.99},
                new String[]{u, u, u}, new String[]{u, u, u}, new String[]{u, u, u}, "1");
        add(2, "Welvenix Plus", "Unlimited likes, 20 super boosts, 20 love struck, 20 global",
                new String[]{p + "plus_six_month", p + "plus_three_month", p + "plus"},
                new int[]{180, 90, 30}, new double[]{39.99, 24.99, 9.99},
                new String[]{"20", "20", "20"}, new String[]{"20", "20", "20"}, new String[]{u, u, u}, "20");
        add(3, "Super Boost", "Be a top profile in your area for 30 minutes per boost",
                new String[]{p + "superboost_3", p + "superboost_2", p + "superboost"},
                new int[]{90, 60, 30}, new double[]{29.99, 17.99, 4.99},
                new String[]{"10", "5", "1"}, new String[]{"0", "0", "0"}, new String[]{"0", "0", "0"}, "0");
        add(4, "Love Struck", "Super likes: 3 times more likely to get a match",
                new String[]{p + "lovestruck_3", p + "lovestruck_2", p + "lovestruck"},
                new int[]{90, 60, 30}, new double[]{24.99, 12.99, 3.99},
                new String[]{"0", "0", "0"}, new String[]{"15", "5", "1"}, new String[]{"0", "0", "0"}, "0");
        add(5, "Exclusive", "Change your current location and meet people nearby",
                new String[]{p + "exclusive_3", p + "exclusive_2", p + "exclusive"},
                new int[]{90, 30, 7}, new double[]{19.99, 8.99, 2.99},
                new String[]{"0", "0", "0"}, new String[]{"0", "0", "0"}, new String[]{"0", "0", "0"}, "0");
        add(6, "Go Global", "Set your location in any country for the plan's period",
                new String[]{p + "goglobal_3", p + "goglobal_2", p + "goglobal"},
                new int[]{90, 30, 7}, new double[]{19.99, 8.99, 2.99},
                new String[]{"0", "0", "0"}, new String[]{"0", "0", "0"}, new String[]{"0", "0", "0"}, "1");
    }

    private static void add(int type, String name, String description, String[] productIds, int[] days,
                            double[] prices, String[] superBoost, String[] superLike, String[] undo, String global) {
        for (int i = 0; i < 3; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", String.format("60a7c0de00000000000000%d%d", type, i + 1));
            m.put("created_on", CREATED);
            m.put("days", days[i]);
            m.put("global", global);
            m.put("plan_description", description);
            m.put("plan_name", name);
            m.put("plan_type", type);
            m.put("price", prices[i]);
            m.put("superBoost", superBoost[i]);
            m.put("superLike", superLike[i]);
            m.put("undo", undo[i]);
            m.put("product_id", productIds[i]);
            ALL.add(m);
        }
    }

    static List<Map<String, Object>> ofType(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : ALL) if (m.get("plan_type").equals(type)) out.add(new LinkedHashMap<>(m));
        return out;
    }

    static Map<String, Object> byId(String id) {
        for (Map<String, Object> m : ALL) if (m.get("_id").equals(id)) return new LinkedHashMap<>(m);
        return null;
    }
}
