/*
 * AttributionChain reads the stored referrer, and OurAttributor and MyTrackerInitializer read
 * their stored answer, so later runs skip the service, the network or the SDK. Maps are stored as
 * JSON strings and read back through toMap, which FacebookReferrerDecoder and OurAttributor also
 * use for fresh JSON. Writes use apply: the disk write happens later, but reads in the same
 * process see the value at once.
 */
package com.ralsario.attributionChain;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the attribution chain learns once per install: the install referrer and the answers of
 * the own attributor and MyTracker (as JSON).
 */
public class AttributionSharedPrefs {
    private static final String INSTALL_REFERRER = "install_referrer";
    private static final String ATTRIBUTOR_RESPONSE = "attributor_response";
    private static final String MY_TRACKER_RESPONSE = "my_tracker_response";

    private final SharedPreferences prefs;

    public AttributionSharedPrefs(Context context) {
        prefs = context.getSharedPreferences("attribution_chain", Context.MODE_PRIVATE);
    }

    public String getInstallReferrer() {
        // Null until a referrer has been stored.
        return prefs.getString(INSTALL_REFERRER, null);
    }

    public void setInstallReferrer(String referrer) {
        // Putting null removes the key, so a null referrer reads back as not stored.
        prefs.edit().putString(INSTALL_REFERRER, referrer).apply();
    }

    public Map<String, Object> getAttributorResponse() {
        return getMap(ATTRIBUTOR_RESPONSE);
    }

    public void setAttributorResponse(Map<String, Object> response) {
        prefs.edit().putString(ATTRIBUTOR_RESPONSE, new JSONObject(response).toString()).apply();
    }

    public Map<String, Object> getMyTrackerResponse() {
        return getMap(MY_TRACKER_RESPONSE);
    }

    public void setMyTrackerResponse(Map<String, Object> response) {
        prefs.edit().putString(MY_TRACKER_RESPONSE, new JSONObject(response).toString()).apply();
    }

    /**
     * A missing key gives null. A stored string that does not parse as a JSON object also gives
     * null instead of throwing, so callers treat it as not stored.
     */
    private Map<String, Object> getMap(String key) {
        String json = prefs.getString(key, null);
        try {
            return json == null ? null : toMap(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /** A JSON object as nested maps and lists, as the JS bridge takes them. */
    static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // HashMap does not keep the JSON key order.
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes a real null, and strings, numbers and booleans pass through
        // unchanged: {"a":[1,{"b":null}]} becomes a -> [1, {b=null}].
        return value == JSONObject.NULL ? null : value;
    }
}
