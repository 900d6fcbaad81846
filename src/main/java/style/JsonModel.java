/*
 * Abstract wrapper over two subtypes, ModelOne and ModelTwo, each holding an inner convertible
 * that does the real work; both methods branch on the concrete type, and any other subclass makes
 * them throw NoWhenBranchMatchedException.
 */
package style;

import json.JsonConvertible;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel implements JsonConvertible {
    public static final FactoryA DEFAULT_FACTORY = new FactoryA(22, 0);
    public static final DefaultModel DEFAULT_TYPE = DefaultModel.L_DEFAULT;
    public Integer cachedHash;

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The hash is the runtime class's hash plus inner's hash with int wraparound; for example
        // 100 plus 25 gives 125, stored and returned on later calls without recomputing.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        if (this instanceof ModelOne) {
            int computeHashCode = ((ModelOne)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ModelTwo) {
            int computeHashCode = ((ModelTwo)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        if (this instanceof ModelOne) {
            // No wrapper key is added, so the output is exactly inner's JSON.
            return ((ModelOne)this).inner.toJson();
        } else if (this instanceof ModelTwo) {
            return ((ModelTwo)this).inner.toJson();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
