/*
 * Rewrites HTTP traffic through two @HttpHook methods: cl edits outgoing requests and re edits
 * incoming JSON responses. cl renames the top-level domain of any URL containing an entry of
 * blockedHosts. It then passes POST and PUT JSON bodies to rewriteFilterBody, which cuts one
 * tag-based clause out of a filter string. re parses the response body and hands objects to
 * processTreatments, which strips listed treatments and overwrites listed flags, or renames
 * domains in content URLs. Each rebuilt body keeps the original media type.
 */
package app.hooks;

import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import support.HttpHook;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class RealmsHttpRewriter {
	/**
	 * Matched as plain substrings of the full URL, so an entry may be a host, a host prefix or a
	 * path fragment.
	 */
	public static final String[] blockedHosts = new String[] {
		"events.data.microsoft.com",
		"messaging.mktpl.minecraft-services.net",
		"vortex.data.microsoft.com/collect",
		"frontend.realms.minecraft-services.net",
		"cdn.gatherings.",
		"/Client/WritePlayerEvent"
	};

	/**
	 * Flag names paired with the value written over them. processTreatments only replaces flags
	 * that are already present.
	 */
	public static final Pair[] experimentFlags = new Pair[] {
		new Pair<>("marketplace-announcements", false),
		new Pair<>("mc-messaging-newctrl-tr", false),
		new Pair<>("realmsButton", false),
		new Pair<>("enables_inbox_11_15_23", false),
		new Pair<>("enable_inbox_11_15_23", false),
		new Pair<>("add-friends-treatment", false),
		new Pair<>("mc-enable-obfuscated-sniffer", false),
		new Pair<>("mc-bedrock-host-signs-into-signaling-immediately", false),
		new Pair<>("marketplace-pass-in-inbox", false),
		new Pair<>("yes-mp-banner", false),
		new Pair<>("sunsetting", false),
	};
	/**
	 * Treatment names removed both from the treatments array and from the name:value entries of
	 * treatmentContext.
	 */
	public static final HashSet<String> removedTreatments = new HashSet<>(Arrays.asList(
		"mc-marketplace-announcements",
		"mc-realms-button-2024",
		"mc-signaling-usewebsockets"
	));
	/**
	 * Tag values whose presence in the filter group stops rewriteFilterBody from changing the
	 * body.
	 */
	public static final HashSet<String> hiddenFilters = new HashSet<>(Arrays.asList(
		"hidden_offer",
		"earth_achievement",
		"realms_plus"
	));

    /**
     * Returns the body unchanged unless it is a JSON object whose filter string has a tags/any
     * clause that is neither negated nor tied to a hidden filter. Any JSON error also returns the
     * input.
     */
    public static String rewriteFilterBody(String body) {
        try {
            JSONObject json = new JSONObject(body);

            if (!json.has("filter")) return body;

            String filter = json.getString("filter");

            if (!filter.contains("tags/any")) return body;
            Log.d("Unity http", "Changing body " + body);

            int tagsIdx = filter.indexOf("tags/any");
            // Checks the four characters before the clause, so a filter such as not tags/any(...)
            // is left alone.
            if (filter.substring(Math.max(0, tagsIdx - 4), tagsIdx).contains("not ")) return body;

            // Locate the parenthesised group that encloses the tag expression
            int openIdx = filter.lastIndexOf("(", tagsIdx);
            // The same holds for "not " before the group's own parenthesis.
            if (filter.substring(Math.max(0, openIdx - 4), Math.max(0, openIdx)).contains("not ")) return body;
            int closeIdx = -1;
            int level = 1;
            // Scans forward from the opening parenthesis, counting depth, to find its matching
            // close. For example, (a and (b)) reaches depth 0 on its last character.
            for (int i = openIdx + 1; i < filter.length(); i++) {
                char c = filter.charAt(i);
                if (c == '(') level++;
                else if (c == ')') level--;
                if (level == 0) {
                    closeIdx = i;
                    break;
                }
            }

            // If no parenthesis precedes the clause, openIdx is -1 and the scan above started at
            // index 0. This check then returns the body unchanged.
            if (openIdx == -1 || closeIdx == -1) return body;

            String group = filter.substring(openIdx, closeIdx + 1);
            boolean containsHidden = false;

            for (String hiddenFilter : hiddenFilters) {
                // Matches the literal form t eq 'name' anywhere inside the group.
                if (group.contains("t eq '" + hiddenFilter + "'")) {
                    containsHidden = true;
                    break;
                }
            }

            // Groups naming one of the hidden filters are left untouched
            if (containsHidden) return body;

            // The cut starts at the nearest preceding " and ", so the joining operator is removed
            // with the group. For a eq 1 and (tags/any(t: t eq 'x')), this gives prefix "a eq 1"
            // and an empty suffix. With no " and ", lastIndexOf gives -1, the cut starts at 0, and
            // everything before the group is dropped.
            int groupStart = Math.max(0, filter.lastIndexOf(" and ", openIdx));
            int groupEnd = closeIdx + 1;

            String prefix = filter.substring(0, groupStart);
            String suffix = filter.substring(groupEnd);
            String modifiedFilter = prefix + suffix;
            json.put("filter", modifiedFilter);

            String modifiedBody = json.toString();
            Log.w("Unity http", "Modified filter: " + modifiedFilter);
            Log.w("Unity http", "Modified body: " + modifiedBody);
            return modifiedBody;

        } catch (JSONException e) {
            Log.e("Unity http", "Error modifying body: " + e.getMessage());
			return body;
        }
    }

	/**
	 * Pretty-prints with four-space indentation when the text parses as a JSON object or array.
	 * Other text, and malformed JSON, is passed on raw.
	 */
	public static void logPrettyBody(String body) {
		try {
			if (body.startsWith("{")) {
				final JSONObject json = new JSONObject(body);
				final String pretty = json.toString(4);
				logChunks(pretty);
			} else if (body.startsWith("[")) {
				final JSONArray jsonArray = new JSONArray(body);
				final String pretty = jsonArray.toString(4);
				logChunks(pretty);
			} else {
				logChunks(body);
			}
		} catch (JSONException e) {
			logChunks(body);
		}
	}

	public static void logChunks(String text) {
		int chunkSize = 4000;
		for (int i = 0; i < text.length(); i += chunkSize) {
			String chunk = text.substring(i, Math.min(i + chunkSize, text.length()));
		}
	}

	/**
	 * Returns null for a null request. Otherwise it returns the request with the URL and body
	 * changes below applied.
	 */
	@HttpHook
    public static Request cl(Request request) {
        if (request == null) return null;

		HttpUrl url = request.url();
        final String urlStr = url.toString();

		// Change the top-level domain of blocked endpoints
		for (String blockedHost : blockedHosts) {
			if (urlStr.contains(blockedHost)) {
				final String urlReplaced = urlStr
					.replace(".com", ".cox")
					.replace(".net", ".nex");
				HttpUrl newUrl = HttpUrl.parse(urlReplaced);
				if (newUrl != null) {
					url = newUrl;
					break;
				}
			}
		}

        // The request is rebuilt only when the URL actually changed.
        if (!url.equals(request.url())) {
            Request.Builder builder = request.newBuilder().url(url.url());
            request = builder.build();
        }

        if (request.method().equals("POST") || request.method().equals("PUT")) {
            RequestBody body = request.body();
            if (body != null) {
                MediaType contentType = body.contentType();
                // Only a media subtype of exactly json is read; a subtype such as vnd.api+json is
                // skipped.
                if (contentType != null && contentType.subtype().equals("json")) {
                    try {
                        Buffer buffer = new Buffer();
                        // The body is copied into an okio Buffer so it can be read as UTF-8 text.
                        // It is then replaced even when rewriteFilterBody returned it unchanged.
                        body.writeTo(buffer);
                        String bodyString = buffer.readUtf8();

                        String modifiedBody = rewriteFilterBody(bodyString);
                        
                        RequestBody newBody = RequestBody.create(contentType, modifiedBody);
                        Request.Builder builder = request.newBuilder().method(request.method(), newBody);
                        request = builder.build();
                    } catch (IOException e) {
                    }
                }
            }
        }

        return request;
    }

	/**
	 * Edits the parsed response object in place and reports through HookResult whether it changed.
	 * On authorization URLs, a missing result, treatments, treatmentContext or configurations path
	 * throws JSONException to the caller.
	 */
	public static HookResult processTreatments(String url, JSONObject json) throws JSONException {
		if (url.contains("authorization")) {
			JSONObject result = json.getJSONObject("result");
			JSONArray treatments = result.getJSONArray("treatments");

			// Drop the removed treatments
			for (int i = treatments.length() - 1; i >= 0; i--) {
				if (removedTreatments.contains(treatments.getString(i))) treatments.remove(i);
			}

			// Drop the removed treatments from the treatment context
			StringBuilder newTreatmentContext = new StringBuilder();
			final String[] stringSplit = result.getString("treatmentContext").split(";");
			for (String s : stringSplit) {
				// An entry is kept when the text before its first colon is not a removed name, and
				// each kept entry gets a trailing semicolon.
				if (!removedTreatments.contains(s.split(":")[0])) {
					newTreatmentContext.append(s).append(";");
				}
			}

			// Strips the final semicolon, so a:1;b:2; becomes a:1;b:2. When nothing is kept, the
			// context becomes an empty string.
			result.put("treatmentContext", newTreatmentContext.toString().replaceAll(";$", ""));

			JSONObject treat = result.getJSONObject("configurations").getJSONObject("minecraft").getJSONObject("parameters");
			for (Pair entry : experimentFlags) {
				// Only existing keys are overwritten, so no new parameters are added.
				if (treat.has((String) entry.first)) treat.put((String) entry.first, entry.second);
			}
			
			logPrettyBody(json.toString());
			return new HookResult(json.toString(), true);
		
		} else {
			JSONObject data;
			// Other URLs are only edited when data.Item has a ContentType containing
			// ResourcePackTreatment and a Contents array.
			if (json.optJSONObject("data") != null) {
				data = json.optJSONObject("data").optJSONObject("Item");
			} else {
				data = null;
			}
	
			if (data != null && data.optString("ContentType", "").contains("ResourcePackTreatment")) {
				final JSONArray contents = data.optJSONArray("Contents");
				if (contents != null) {
					for (int j = 0; j < contents.length(); j++) {
						JSONObject content = contents.optJSONObject(j);
						if (content != null) {
							String contentUrl = content.optString("Url", "");
							if (!contentUrl.isEmpty()) {
								// Each non-empty Url gets the same .com and .net renaming that cl
								// applies to blocked request URLs.
								content.put("Url", contentUrl.replace(".com", ".cox").replace(".net", ".nex"));
							}
						}
					}
		
					logPrettyBody(json.toString());
					return new HookResult(json.toString(), true);
				}
			}
		}
		
		// Every other case is reported as unmodified, with the serialized object as its body.
		return new HookResult(json.toString(), false);
	}

	/**
	 * Only bodies whose content type string is exactly application/json are handled. A charset
	 * parameter makes the string differ, so such a response passes through untouched.
	 */
	@HttpHook
	public static Response re(Response response) {
		if (response == null || response.body() == null || response.body().contentType() == null) return response;
		if (!response.body().contentType().toString().equals("application/json")) return response;

		ResponseBody originalBody = response.body();

		// string() consumes the body, which is why a new body is always built below. If reading
		// fails, the body becomes an empty JSON object.
		String bodyString = "{}";
		try {
			bodyString = originalBody.string();
		} catch (IOException ignored) {}

		MediaType contentType = originalBody.contentType();

		final String url = response.request().url().toString();

		HookResult hookResult = new HookResult(bodyString, false);

		try {
			// nextValue decides the top-level type. Arrays are only logged, and a parse error
			// leaves hookResult unmodified.
			Object json = new JSONTokener(bodyString).nextValue();
			if (json instanceof JSONObject) {
				hookResult = processTreatments(url, (JSONObject) json);
			
			} else if (json instanceof JSONArray) {
				logPrettyBody(json.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if(hookResult.isModified) {
			bodyString = (String) hookResult.body;
		}
		
		response = response.newBuilder().body(ResponseBody.create(contentType, bodyString)).build();

		return response;
	}
}
