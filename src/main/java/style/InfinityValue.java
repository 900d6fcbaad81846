/*
 * Field-free JSON value; toJson always produces an object whose type is infinity.
 */
package style;

import json.JsonConvertible;

import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfinityValue implements JsonConvertible {
    public static final int TYPE_ID;

    public Integer cachedHash;
    static {
        TYPE_ID = 0;
        SharedType creator = SharedType.INFINITY_DEFAULT;
    }

    /**
     * With no fields to mix in, the hash is the class object's hash, computed once and then served
     * from cachedHash.
     */
    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hashCode = Reflection.getOrCreateKotlinClass(InfinityValue.class).hashCode();
        this.cachedHash = hashCode;
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        return com.google.android.gms.internal.ads.JsonHelper.singleEntry("type", "infinity");
    }
}
