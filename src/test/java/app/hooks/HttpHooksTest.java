package app.hooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mibenia.AppRunner;

import host.GameActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class HttpHooksTest {
	private static final MediaType JSON = MediaType.get("application/json");
	private Request sent;
	private String reply = "{}";

	/** The game's client; a last interceptor answers in place of the servers and keeps what reached them. */
	private final OkHttpClient game = GameActivity.httpClient().newBuilder().addInterceptor(chain -> {
		sent = chain.request();
		return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
				.body(ResponseBody.create(JSON, reply.getBytes())).build();
	}).build();

	@Test
	public void gameTrafficPassesThroughTheHooks() throws Exception {
		call(new Request.Builder().url("https://events.data.microsoft.com/OneCollector/1.0/").build());
		assertEquals("events.data.microsoft.cox", sent.url().host());

		String search = "{\"filter\":\"contentType eq 'Skin' and (tags/any(t: t eq 'x'))\"}";
		call(new Request.Builder().url("https://store.example.org/search").post(RequestBody.create(JSON, search)).build());
		assertEquals("store.example.org", sent.url().host());
		Buffer body = new Buffer();
		sent.body().writeTo(body);
		assertEquals("contentType eq 'Skin'", new JSONObject(body.readUtf8()).getString("filter"));

		reply = "{\"result\":{\"treatments\":[\"a\",\"mc-realms-button-2024\"],\"treatmentContext\":\"a:1;mc-realms-button-2024:2\","
				+ "\"configurations\":{\"minecraft\":{\"parameters\":{\"realmsButton\":true,\"other\":true}}}}}";
		JSONObject result = new JSONObject(call(new Request.Builder().url("https://client.example.org/session/authorization").build()))
				.getJSONObject("result");
		assertEquals("[\"a\"]", result.getJSONArray("treatments").toString());
		assertEquals("a:1", result.getString("treatmentContext"));
		assertEquals("{\"realmsButton\":false,\"other\":true}", result.getJSONObject("configurations").getJSONObject("minecraft")
				.getJSONObject("parameters").toString());

		reply = "{\"data\":{\"Item\":{\"ContentType\":\"ResourcePackTreatment\",\"Contents\":[{\"Url\":\"https://cdn.example.net/p.zip\"}]}}}";
		assertEquals("https://cdn.example.nex/p.zip", new JSONObject(call(new Request.Builder().url("https://store.example.org/item").build()))
				.getJSONObject("data").getJSONObject("Item").getJSONArray("Contents").getJSONObject(0).getString("Url"));

		reply = "{\"data\":{\"Item\":{\"ContentType\":\"Skin\",\"Contents\":[{\"Url\":\"https://cdn.example.net/s.png\"}]}}}";
		assertEquals(reply, call(new Request.Builder().url("https://store.example.org/item").build()));
	}

	@Test
	public void filterGroupIsDroppedUnlessNegatedHiddenOrUnenclosed() throws Exception {
		assertEquals("(a) and b", filter(RealmsHttpRewriter.rewriteFilterBody(
				body("(a and (tags/any(t: t eq 'x' or (t eq 'y')))) and b"))));
		for (String kept : new String[]{
				body("a and not tags/any(t: t eq 'x')"),
				body("a and (not tags/any(t: t eq 'x'))"),
				body("a and (tags/any(t: t eq 'realms_plus'))"),
				body("a and tags/any(t: t eq 'x')"),
				body("a and (tags/any(t: t eq 'x')"),
				body("a and b"),
				"{\"query\":\"tags/any\"}",
				"not json (tags/any(t: t eq 'x'))"}) {
			assertSame(kept, RealmsHttpRewriter.rewriteFilterBody(kept));
		}
	}

	@Test
	public void treatmentContextLosesOnlyRemovedTreatments() throws Exception {
		JSONObject json = new JSONObject("{\"result\":{\"treatments\":[],\"configurations\":{\"minecraft\":{\"parameters\":{}}},"
				+ "\"treatmentContext\":\"mc-marketplace-announcements:1;a:2;b;mc-signaling-usewebsockets:3;mc-realms-button-2024x:4\"}}");
		HookResult result = RealmsHttpRewriter.processTreatments("https://x.org/authorization", json);
		assertTrue(result.isModified);
		assertEquals("a:2;b;mc-realms-button-2024x:4", new JSONObject((String) result.body).getJSONObject("result").getString("treatmentContext"));

		assertFalse(RealmsHttpRewriter.processTreatments("https://x.org/item",
				new JSONObject("{\"data\":{\"Item\":{\"ContentType\":\"ResourcePackTreatment\"}}}")).isModified);
		try {
			RealmsHttpRewriter.processTreatments("https://x.org/authorization", new JSONObject("{\"result\":{}}"));
			fail("an authorization body without treatments throws");
		} catch (JSONException expected) {
		}
	}

	private String call(Request request) throws Exception {
		try (Response response = game.newCall(request).execute()) {
			return response.body().string();
		}
	}

	private static String body(String filter) throws JSONException {
		return new JSONObject().put("filter", filter).toString();
	}

	private static String filter(String body) throws JSONException {
		return new JSONObject(body).getString("filter");
	}
}
