/*
 * AttributionChain.onReferrer calls decode on every referrer it gets, Facebook or not. decode
 * reads the referrer as a query string, takes the JSON in utm_content, hex-decodes nonce and data,
 * decrypts, and turns the plaintext JSON into nested maps. Every failure ends in null with a
 * warning log, so the chain continues.
 */
package com.ralsario.attributionChain;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes a Facebook install referrer: its utm_content holds {"source": {"data", "nonce"}} (hex), the
 * JSON of the ad's attribution encrypted with AES-GCM under the SHA-256 of the key.
 */
public class FacebookReferrerDecoder {
    private final String key;

    public FacebookReferrerDecoder(String key) {
        this.key = key;
    }

    /** The decoded attribution, or null when the referrer is not a Facebook one or fails to decode. */
    public Map<String, Object> decode(String referrer) {
        // The "?" prefix lets Uri read a raw referrer such as "utm_source=x&utm_content=..." as a
        // query, and getQueryParameter percent-decodes the value.
        String content = Uri.parse("?" + referrer).getQueryParameter("utm_content");
        if (content == null) {
            return null;
        }
        try {
            JSONObject source = new JSONObject(content).getJSONObject("source");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The digest is always 32 bytes, so the cipher gets a 256-bit key whatever the key
            // string's length.
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            // A 128-bit tag means the last 16 bytes of data are the tag. A wrong key or altered
            // bytes make doFinal throw, which gives null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                    new GCMParameterSpec(128, hex(source.getString("nonce"))));
            byte[] json = cipher.doFinal(hex(source.getString("data")));
            return AttributionSharedPrefs.toMap(new JSONObject(new String(json, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            Log.w("FacebookReferrerDecoder", "Facebook referrer not decoded", e);
            return null;
        }
    }

    private static byte[] hex(String text) {
        // Two hex digits per byte, and an odd last digit is dropped: "abc" gives the single byte
        // 0xab. Values above 0x7f become negative through the cast, with the same bits. A non-hex
        // pair throws, which decode catches.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
