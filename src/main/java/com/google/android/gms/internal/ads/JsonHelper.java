package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helper of the style models.
 */
public final class JsonHelper {
    /**
     * A JSON object holding the one given entry, e.g. {"type":"infinity"}.
     */
    public static JSONObject singleEntry(String key, String value) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return json;
    }
}
