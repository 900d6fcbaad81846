/*
 * Pairs an optional colour with an optional shape. The hash is the class hash plus the colour's
 * hashCode and the shape's computeHash, cached after the first call. The JSON nests the shape's
 * own object under "shape".
 */
package style;

import json.JsonConvertible;

import jsonutil.JsonFields;

import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

import pipeline.PipelineValue;

/**
 * A slider track drawn as a shape in a colour. Its JSON has the type "shape_drawable".
 */
public final class TrackStyle implements JsonConvertible {
    public final PipelineValue color;
    public final JsonShape shape;
    public Integer cachedHash;

    public TrackStyle(PipelineValue color, JsonShape shape) {
        this.color = color;
        this.shape = shape;
    }

    @Override
    public final int computeHash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num;
        }
        int hash = Reflection.getOrCreateKotlinClass(TrackStyle.class).hashCode();
        hash += color != null ? color.hashCode() : 0;
        hash += shape != null ? shape.computeHash() : 0;
        this.cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JsonFields.putOptional(json, "color", color);
        if (shape != null) {
            json.put("shape", shape.toJson());
        }
        // Put unconditionally, so even a track with neither colour nor shape still carries its
        // type.
        json.put("type", "shape_drawable");
        return json;
    }
}
