/*
 * Holds the fixed list of downloadable maps. Each entry pairs a pack id with a display title and a
 * UUID string. The list is built once in the static initializer and keeps that order, which
 * cancelAllPacks follows when it walks the list. findById looks up an entry by pack id and falls
 * back to a default entry when no id matches.
 */
package app.download;

import java.util.ArrayList;

public final class MapEntry {
    /**
     * A raw list, so callers cast each element to MapEntry. It is filled once when the class
     * loads.
     */
    public static final ArrayList maps;

    public final String title;
    public final String packId;
    public final String packUuid;

    static {
        // The constructor takes the pack id first and the title second, an order that differs from
        // the field declaration order.
        maps = new ArrayList();
        maps.add(new MapEntry("map_s_r", "Tower Defence", "97e960b4-1111-1111-a56c-79e59d87cd26"));
        maps.add(new MapEntry("map_t_p", "Theme Park", "ec6d0630-1111-1111-8362-d590c46a9d93"));
        maps.add(new MapEntry("map_z_b", "ZOO CREATOR", "03d4f7b4-1111-1111-a36d-ad9ee4d7fb2f"));
        maps.add(new MapEntry("map_n_w_a", "Ninja Journey", "50a0f903-1111-1111-ba91-5eaf2871b5fd"));
        maps.add(new MapEntry("map_mli_s_s", "Life in Sakura City", "7e85562c-1111-1111-8ba5-39e02a39509f"));
        maps.add(new MapEntry("map_m_e", "Mining Adventure", "7831ea6f-1111-1111-9477-bf5349db260a"));
        maps.add(new MapEntry("map_l_a_v", "Veterinary Ventures", "a19f4397-1111-1111-8d68-a1ee6a07ed1c"));
        maps.add(new MapEntry("map_h_t_d", "Dragon Training", "d3b5fc8e-1111-1111-9018-afcc601c9c34"));
        maps.add(new MapEntry("map_h_t_b", "How to Build Town", "1f85e95a-1111-1111-af2c-12a938b7b457"));
        maps.add(new MapEntry("map_e_l", "Emerald Land", "88158b11-1111-1111-92e8-9a0f126db91a"));
        maps.add(new MapEntry("map_d_f_m", "Modern Furniture", "e30d0692-1111-1111-8e46-97cf59a14487"));
        maps.add(new MapEntry("map_a_f", "Farming", "333a3100-1111-1111-900c-474db53e5ba0"));
        maps.add(new MapEntry("map_p_p", "Pets", "a65bef96-1111-1111-b25c-43470d84557e"));
        maps.add(new MapEntry("map_i_m", "Ice Monster", "d896d127-1111-1111-8b9c-4526332cca56"));
        maps.add(new MapEntry("map_v_a", "Voidlands Adventure", "0d7bbd26-1111-1111-ab7b-07e8cbea9fc2"));
        maps.add(new MapEntry("map_w_n", "Way to Underworld", "33c9b1d6-1111-1111-b0aa-187a16947183"));
        maps.add(new MapEntry("map_c_n_c", "Cave Explorers", "c8890fe5-1111-1111-aa51-8acc01187dd8"));
        maps.add(new MapEntry("map_15_y_m", "Celebration Journey", "dccc7dd5-1111-1111-b856-478f9a4ffdb8"));
        maps.add(new MapEntry("map_t_c_c", "Smallcraft", "6603da94-1111-1111-a5f2-4b1e5a9eafc6"));
        maps.add(new MapEntry("map_c_d_d", "Towers Defence", "4c0c781f-1111-1111-8310-65b5b0c900c2"));
        maps.add(new MapEntry("map_t_c", "Trial Chamber", "fb348714-1111-1111-8160-131552a9869f"));
    }

    public MapEntry(String packId, String title, String packUuid) {
        this.packId = packId;
        this.title = title;
        this.packUuid = packUuid;
    }

    // Falls back to the "map_v_a" entry when the id is unknown
    public static MapEntry findById(String mapId) {
        for (Object entry : maps) {
            if (((MapEntry) entry).packId.equals(mapId)) {
                return (MapEntry) entry;
            }
        }
        // The fallback recursion ends because "map_v_a" is in the list, so the second scan returns
        // it. For example, findById("x") returns the "Voidlands Adventure" entry.
        return findById("map_v_a");
    }
}
