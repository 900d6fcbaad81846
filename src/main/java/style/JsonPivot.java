/*
 * Abstract two-case type, PivotA or PivotB, whose hash and JSON form both come from the inner
 * value the case wraps; other subclasses throw NoWhenBranchMatchedException.
 */
package style;

import json.JsonConvertible;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPivot implements JsonConvertible{
    public static final FactoryA DEFAULT_FACTORY = new FactoryA(9, 0);
    public static final DefaultTypes DEFAULT_TYPE = DefaultTypes.N_DEFAULT;

    public Integer cachedHash;

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The sum of class hash and inner hash, wrapping on int overflow, is kept in cachedHash
        // after the first call; a null cache means not yet computed.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        if (this instanceof PivotA) {
            int computeHashCode = ((PivotA)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof PivotB) {
            int computeHashCode = ((PivotB)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The JSON is inner's own output, so PivotA and PivotB are told apart only by what inner
        // writes.
        if (this instanceof PivotA) {
           return ((PivotA)this).inner.toJson();
        } else if (this instanceof PivotB) {
           return ((PivotB)this).inner.toJson();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
