/*
 * Contract for items that expose a JSON object payload and a string identifier.
 */
package app.data;

import org.json.JSONObject;

public interface JsonDataItem {
    JSONObject getData();
    String getId();
}
