/*
 * Abstract type with four cases, VariantA through VariantD, each wrapping an inner convertible;
 * hashing and JSON output branch on the case and defer to its inner value, and any other subclass
 * throws NoWhenBranchMatchedException.
 */
package style;

import json.JsonConvertible;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonVariant implements JsonConvertible {
    public static final FactoryE DEFAULT_FACTORY = new FactoryE(22, 0);
    public static final VariantDefault DEFAULT_TYPE = VariantDefault.O_DEFAULT;
    /**
     * Cached result of computeHash; null means it has not been computed yet.
     */
    public Integer cachedHash;

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The hash is class hash plus inner hash, and int overflow wraps silently: a class hash of
        // 2000000000 plus an inner hash of 200000000 becomes -2094967296, which is still cached
        // and returned.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        if (this instanceof VariantA) {
            int computeHashCode = ((VariantA)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof VariantB) {
            int computeHashCode = ((VariantB)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof VariantC) {
            int computeHashCode = ((VariantC)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof VariantD) {
            int computeHashCode = ((VariantD)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The output is inner's JSON with no wrapper, so the case name never appears in it.
        if (this instanceof VariantA) {
            return ((VariantA)this).inner.toJson();
        } else if (this instanceof VariantB) {
            return ((VariantB)this).inner.toJson();
        } else if (this instanceof VariantC) {
            return ((VariantC)this).inner.toJson();
        } else if (this instanceof VariantD) {
            return ((VariantD)this).inner.toJson();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
