/*
 * Holds four optional margins and an optional size unit. It gives a hash of its type and content
 * that is computed once and then cached. It writes only the sides and unit that are set as JSON.
 */
package style;

import json.JsonConvertible;

import jsonutil.JsonFields;

import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

import pipeline.PipelineValue;

/**
 * Margins on the four sides, each optional, in a size unit. A null side adds 0 to the hash and is
 * left out of the JSON.
 */
public final class MarginsStyle implements JsonConvertible {
    public final PipelineValue bottom;
    public final PipelineValue left;
    public final PipelineValue right;
    public final PipelineValue top;
    public final SizeUnit unit;
    /**
     * Null until computeHash first runs; because every field is final, the stored sum never goes
     * stale.
     */
    public Integer cachedHash;

    public MarginsStyle(PipelineValue bottom, PipelineValue left, PipelineValue right, PipelineValue top, SizeUnit unit) {
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.top = top;
        this.unit = unit;
    }

    @Override
    public final int computeHash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num;
        }
        // Starts from the Kotlin class's hash so the type is part of the result; each set side
        // then adds its constant's hash, which wraps on int overflow. For example, with only top
        // set to Integer 5, the sum is the class hash plus 5.
        int hash = Reflection.getOrCreateKotlinClass(MarginsStyle.class).hashCode();
        hash += bottom != null ? bottom.hashCode() : 0;
        hash += left != null ? left.hashCode() : 0;
        hash += right != null ? right.hashCode() : 0;
        hash += top != null ? top.hashCode() : 0;
        hash += unit != null ? unit.hashCode() : 0;
        this.cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        JsonFields.putOptional(json, "bottom", bottom);
        JsonFields.putOptional(json, "left", left);
        JsonFields.putOptional(json, "right", right);
        JsonFields.putOptional(json, "top", top);
        // Writes the unit's value field, not the enum constant itself.
        if (unit != null) {
            json.put("unit", unit.value);
        }
        return json;
    }
}
