/*
 * Checks the style models. SliderConfig.toJson nests margins and track styles under snake_case
 * keys and leaves null fields out. computeHash depends on both the content and the wrapper kind,
 * and the config keeps the hash it first computed.
 */
package style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.mibenia.AppRunner;

import pipeline.PipelineValue;

@RunWith(AppRunner.class)
public class StyleModelsTest {
	private static SliderConfig slider(int end, JsonShape activeShape) {
		// The 4 and 2 come out as left and top in the JSON; the null slots leave keys such as
		// bottom absent.
		MarginsStyle margins = new MarginsStyle(null, new PipelineValue(4), null, new PipelineValue(2), SizeUnit.DP);
		TrackStyle active = new TrackStyle(new PipelineValue("#ff0000"), activeShape);
		// No start value is given, so toJson writes no start key. The inactive track has neither a
		// color nor a shape.
		return new SliderConfig(new PipelineValue(end), margins, null, active, new TrackStyle(null, null));
	}

	@Test
	public void sliderJsonNestsStylesUnderSnakeCaseKeysAndLeavesNullsOut() throws JSONException {
		JSONObject json = slider(100, new ShapeA(new InfinityValue())).toJson();
		assertEquals(100, json.getInt("end"));
		assertFalse(json.has("start"));
		JSONObject margins = json.getJSONObject("margins");
		assertEquals(4, margins.getInt("left"));
		assertEquals(2, margins.getInt("top"));
		assertEquals("dp", margins.getString("unit"));
		assertFalse(margins.has("bottom"));
		JSONObject active = json.getJSONObject("track_active_style");
		assertEquals("#ff0000", active.getString("color"));
		assertEquals("shape_drawable", active.getString("type"));
		// A shape's JSON is its inner value's JSON, with no mark of the shape kind.
		assertEquals("infinity", active.getJSONObject("shape").getString("type"));
		// A track style with no color or shape still writes its type key.
		assertEquals("{\"type\":\"shape_drawable\"}", json.getJSONObject("track_inactive_style").toString());
		assertEquals("{\"type\":\"clear_focus\"}", new VariantB(new ClearFocusAction()).toJson().toString());
	}

	@Test
	public void hashesFollowContentAndKindAndAreKept() {
		InfinityValue inner = new InfinityValue();
		assertEquals(slider(100, new ShapeA(inner)).computeHash(), slider(100, new ShapeA(new InfinityValue())).computeHash());
		assertNotEquals(slider(100, new ShapeA(inner)).computeHash(), slider(101, new ShapeA(inner)).computeHash());
		// The same inner value under another kind hashes differently.
		assertNotEquals(new ShapeA(inner).computeHash(), new ShapeB(inner).computeHash());
		assertNotEquals(new ShapeA(inner).computeHash(), new PivotA(inner).computeHash());
		SliderConfig config = slider(100, new ShapeA(inner));
		int first = config.computeHash();
		// Changing a nested cached hash after the first computeHash leaves the result unchanged,
		// showing that the config's first result is kept.
		config.trackActive.cachedHash = 7;
		assertEquals(first, config.computeHash());
	}
}
