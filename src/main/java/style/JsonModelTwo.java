/*
 * Abstract holder for ModelFour or ModelFive that delegates computeHash and toJson to the inner
 * value of whichever case it is; any other subclass throws NoWhenBranchMatchedException.
 */
package style;

import json.JsonConvertible;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModelTwo implements JsonConvertible {
    public static final FactoryC DEFAULT_FACTORY = new FactoryC(24, 0);
    public static final DefaultTypes DEFAULT_TYPE = DefaultTypes.H_DEFAULT;
    public Integer cachedHash;

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // Starts from the runtime class hash, adds inner's hash and caches the result; an inner
        // hash of 7 on a class hash of 40 yields 47 from then on.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        if (this instanceof ModelFour) {
            int computeHashCode = ((ModelFour)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ModelFive) {
            int computeHashCode = ((ModelFive)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        if (this instanceof ModelFour) {
            return ((ModelFour)this).inner.toJson();
        } else if (this instanceof ModelFive) {
            return ((ModelFive)this).inner.toJson();
        } else {
            // Reached only by a subclass other than ModelFour and ModelFive.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * cachedHash starts null, so the first computeHash call fills it.
     */
    public JsonModelTwo() {
    }
}
