/*
 * Abstract base with two cases, ModelSix and ModelSeven, that forwards hashing and JSON output to
 * the inner value each case holds; a third subclass makes both methods throw
 * NoWhenBranchMatchedException.
 */
package style;

import json.JsonConvertible;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModelThree implements JsonConvertible{
    public static final FactoryC DEFAULT_FACTORY = new FactoryC(5, 0);
    public static final SharedType DEFAULT_TYPE = SharedType.N_DEFAULT;

    public Integer cachedHash;

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The sum of class hash and inner hash is cached once and never cleared, so later changes
        // inside inner do not alter the returned hash.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        if (this instanceof ModelSix) {
            int computeHashCode = ((ModelSix)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ModelSeven) {
            int computeHashCode = ((ModelSeven)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // Returns inner's object as is, with nothing added to mark which case produced it.
        if (this instanceof ModelSix) {
            return ((ModelSix)this).inner.toJson();
        } else if (this instanceof ModelSeven) {
            return ((ModelSeven)this).inner.toJson();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
