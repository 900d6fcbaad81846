/*
 * Slider settings with five optional parts: start and end values, margins, and styles for the
 * active and inactive tracks. computeHash sums the parts into a cached int, and toJson leaves out
 * absent margins and track styles.
 */
package style;

import json.JsonConvertible;

import jsonutil.JsonFields;

import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

import pipeline.PipelineValue;

public final class SliderConfig implements JsonConvertible {
    public static final FactoryB DEFAULT_FACTORY = new FactoryB(26, 0);
    public static final SliderDefault DEFAULT_TYPE = SliderDefault.J_DEFAULT;

    /**
     * Every field may be null, and both methods check each one before use.
     */
    public final PipelineValue end;
    public final MarginsStyle margins;
    public final PipelineValue start;
    public final TrackStyle trackActive;
    public final TrackStyle trackInactive;
    public Integer cachedHash;

    public SliderConfig(PipelineValue end, MarginsStyle margins, PipelineValue start, TrackStyle trackActive, TrackStyle trackInactive) {
        this.end = end;
        this.margins = margins;
        this.start = start;
        this.trackActive = trackActive;
        this.trackInactive = trackInactive;
    }

    public final int computeHash() {
        Number num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        } else {
            // Null parts add 0, so a config with every field null hashes to the class hash alone;
            // because the parts are summed, swapping the active and inactive styles leaves the
            // hash unchanged.
            int i = Reflection.getOrCreateKotlinClass(SliderConfig.class).hashCode();

            PipelineValue endValue = this.end;
            // end and start use plain hashCode, while the style parts use their own computeHash.
            i += endValue != null ? endValue.hashCode() : 0;

            MarginsStyle marginsValue = this.margins;
            i += marginsValue != null ? marginsValue.computeHash() : 0;

            PipelineValue startValue = this.start;
            i += startValue != null ? startValue.hashCode() : 0;

            TrackStyle activeStyle = this.trackActive;
            i += activeStyle != null ? activeStyle.computeHash() : 0;

            TrackStyle inactiveStyle = this.trackInactive;
            i += inactiveStyle != null ? inactiveStyle.computeHash() : 0;

            this.cachedHash = Integer.valueOf(i);

            return i;
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // end and start go through JsonFields.putOptional; the three styles are written as nested
        // objects only when non-null.
        JsonFields.putOptional(json, "end", end);
        JsonConvertible marginsValue = this.margins;
        if (marginsValue != null) {
            json.put("margins", marginsValue.toJson());
        }

        JsonFields.putOptional(json, "start", start);
        JsonConvertible activeStyle = this.trackActive;
        if (activeStyle != null) {
            // Keys differ from field names: trackActive is written as track_active_style,
            // trackInactive as track_inactive_style.
            json.put("track_active_style", activeStyle.toJson());
        }

        JsonConvertible inactiveStyle = this.trackInactive;
        if (inactiveStyle != null) {
            json.put("track_inactive_style", inactiveStyle.toJson());
        }

        return json;
    }
}
