package jsonutil;

import org.json.JSONException;
import org.json.JSONObject;

import pipeline.PipelineValue;

public final class JsonFields {
    private JsonFields() {
    }

    /**
     * Puts the pipeline value's constant under key; a null value leaves the JSON unchanged.
     */
    public static void putOptional(JSONObject json, String key, PipelineValue value) throws JSONException {
        if (value != null) {
            json.put(key, value.value);
        }
    }
}
