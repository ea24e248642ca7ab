/*
 * Holds per-operator login credentials and API addresses fetched from the server. As a
 * ResponseParser, isSuccess accepts only HTTP 200 with code 100 and a non-null result. parse then
 * takes the config string, strips backslashes, Base64-decodes and DES/CBC-decrypts it, and reads
 * appId and secret pairs from the app object and endpoints from the api object. valid holds only
 * when all six fields are non-empty, and the class is Serializable so ConfigLoader can cache it in
 * preferences.
 */
package cn.m4399.login.union.main;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;

import java.io.Serializable;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.gamedetail.ResponseParser;

public class ClientConfig implements Serializable, ResponseParser {
    /**
     * Fixed so a config already cached through ObjectOutputStream still deserialises after
     * recompiling; an incompatible field change needs a new value.
     */
    private static final long serialVersionUID = 5248967882356067238L;

    private static final String CHARSETS = "utf-8";
    private static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

    private static final String SECRET_CONFIG_DECRYPT = "";

    private static final byte[] IV = {};
    /**
     * In android.util.Base64 the flag value 2 is NO_WRAP.
     */
    private static final int BASE64_MODE = 2;

    private String keyTelecom;
    private String keyXioWo;
    private String secretTelecom;
    private String secretXioWo;
    private String apiTelecom;
    private String apiXiaoWo;

    private String decrypt(String inData) {
        try {
            // The regex matches a single backslash, so escaped text such as ab\/c becomes ab/c
            // before Base64 decoding.
            inData = inData.replaceAll("\\\\", "");

            // 解密DES秘钥
            final DESKeySpec ds = new DESKeySpec(SECRET_CONFIG_DECRYPT.getBytes(CHARSETS));
            final SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(ds);

            // 解密数据
            final Cipher dec = Cipher.getInstance(ALGORITHM_DES);
            dec.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV));
            // UTF-8 is used on both sides: for the Base64 input bytes and for the decrypted
            // plaintext.
            return new String(dec.doFinal(Base64.decode(inData.getBytes(CHARSETS), BASE64_MODE)), CHARSETS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as bad Base64, bad padding or a cipher error, yields an empty JSON
        // object, so parse sets nothing and valid stays false.
        return "{}";
    }

    public String apiTelecom() {
        return apiTelecom;
    }

    public String apiXiaoWo() {
        return apiXiaoWo;
    }

    @Override
    public boolean isSuccess(int httpCode, JSONObject json) {
        // optInt gives 0 for a missing code, so such a response counts as failure.
        return httpCode == 200 && json.optInt("code") == 100 && !json.isNull("result");
    }

    public String keyTelecom() {
        return keyTelecom;
    }

    public String keyXioWo() {
        return keyXioWo;
    }

    @Override
    public void parse(JSONObject json) {
        try {
            String configJson = decrypt(json.optString("config"));
            // The response object is replaced by the decrypted document; nothing else is read from
            // the response after this.
            json = new JSONObject(configJson);
            JSONObject messages = json.optJSONObject("app");
            // A missing app object leaves all four key and secret fields null, which makes valid
            // return false.
            if (messages != null) {
                JSONObject channelCt = messages.optJSONObject("tianyi");
                if (channelCt != null) {
                    keyTelecom = channelCt.optString("appId");
                    secretTelecom = channelCt.optString("secret");
                }
                JSONObject channelCu = messages.optJSONObject("");
                if (channelCu != null) {
                    keyXioWo = channelCu.optString("appId");
                    secretXioWo = channelCu.optString("secret");
                }
            }

            // 通信接口。
            messages = json.optJSONObject("api");
            // A missing api object leaves both endpoints null, which makes valid return false.
            if (messages != null) {
                apiTelecom = messages.optString("tianyi");
                apiXiaoWo = messages.optString("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String secretTelecom() {
        return secretTelecom;
    }

    public String secretXioWo() {
        return secretXioWo;
    }

    @NonNull
    @Override
    public String toString() {
        return "ClientConfig{" +
                "keyTelecom='" + keyTelecom + '\'' +
                ", secretTelecom='" + secretTelecom + '\'' +
                ", apiTelecom='" + apiTelecom + "" + keyXioWo + "" + secretXioWo + "" + apiXiaoWo + '\'' +
                '}';
    }

    /**
     * Every field is required, so a config with only one operator filled in is treated as
     * unusable.
     */
    boolean valid() {
        return !(TextUtils.isEmpty(keyTelecom)
                || TextUtils.isEmpty(secretTelecom)
                || TextUtils.isEmpty(apiTelecom)
                || TextUtils.isEmpty(keyXioWo)
                || TextUtils.isEmpty(secretXioWo)
                || TextUtils.isEmpty(apiXiaoWo));
    }
}
