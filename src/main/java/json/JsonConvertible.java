package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that can write itself out as a JSON object, with a hash of its content.
 */
public interface JsonConvertible {
    /**
     * A hash of the model's type and content.
     */
    int computeHash();

    JSONObject toJson() throws JSONException;
}
