// Stand-in for the IronSource / LevelPlay mediation SDK: the data of one impression (country, placement, revenue in USD).
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final String adUnit;
    private final String country;
    private final String placement;
    private final Double revenue;

    public ImpressionData(String adUnit, String country, String placement, Double revenue) {
        this.adUnit = adUnit;
        this.country = country;
        this.placement = placement;
        this.revenue = revenue;
    }

    public String getCountry() {
        return country;
    }

    public String getPlacement() {
        return placement;
    }

    public Double getRevenue() {
        return revenue;
    }

    public JSONObject getAllData() {
        JSONObject all = new JSONObject();
        try {
            all.put("adUnit", adUnit);
            all.put("country", country);
            all.put("placement", placement);
            all.put("revenue", revenue);
        } catch (JSONException e) {
            // the keys and values above are always valid
        }
        return all;
    }
}
