/*
 * Abstract type with eight cases, ShapeA through ShapeH, each wrapping an inner convertible.
 * computeHash and toJson test the concrete case in a fixed order and hand off to that case's inner
 * value, so a ninth case needs a branch in both methods or they throw
 * NoWhenBranchMatchedException.
 */
package style;

import json.JsonConvertible;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonShape implements JsonConvertible {
    public static final FactoryD DEFAULT_FACTORY = new FactoryD(19, 0);
    public static final ShapeDefault defaultType = ShapeDefault.D_DEFAULT;
    /**
     * Null until computeHash first succeeds; after that it holds the cached sum.
     */
    public Integer cachedHash;

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The starting value is the runtime class hash, and exactly one branch below adds its
        // inner hash; for ShapeC with class hash 300 and inner hash 12, 312 is cached and
        // returned.
        int hashCode = Reflection.getOrCreateKotlinClass(getClass()).hashCode();
        if (this instanceof ShapeA) {
            int computeHashCode = ((ShapeA)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeB) {
            int computeHashCode = ((ShapeB)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeC) {
            int computeHashCode = ((ShapeC)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeD) {
            int computeHashCode = ((ShapeD)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeE) {
            int computeHashCode = ((ShapeE)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeF) {
            int computeHashCode = ((ShapeF)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeG) {
            int computeHashCode = ((ShapeG)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else if (this instanceof ShapeH) {
            int computeHashCode = ((ShapeH)this).inner.computeHash();
            hashCode = hashCode + computeHashCode;
        } else {
            // Reached only for a subclass that is none of the eight listed cases; nothing is
            // cached then, so each call throws again.
            throw new NoWhenBranchMatchedException();
        }
        this.cachedHash = Integer.valueOf(hashCode);

        return hashCode;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        // The returned object comes straight from inner, with no field naming the shape case.
        if (this instanceof ShapeA) {
            return ((ShapeA)this).inner.toJson();
        } else if (this instanceof ShapeB) {
            return ((ShapeB)this).inner.toJson();
        } else if (this instanceof ShapeC) {
            return ((ShapeC)this).inner.toJson();
        } else if (this instanceof ShapeD) {
            return ((ShapeD)this).inner.toJson();
        } else if (this instanceof ShapeE) {
            return ((ShapeE)this).inner.toJson();
        } else if (this instanceof ShapeF) {
            return ((ShapeF)this).inner.toJson();
        } else if (this instanceof ShapeG) {
            return ((ShapeG)this).inner.toJson();
        } else if (this instanceof ShapeH) {
            return ((ShapeH)this).inner.toJson();
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
