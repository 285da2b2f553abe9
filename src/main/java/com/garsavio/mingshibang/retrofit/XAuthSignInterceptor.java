/*
 * Rewrites each outgoing OkHttp request around an OAuth-1.0-style step. intercept collects the
 * URL's query parameters into a map, passes it to generateURLParams, merges the returned map with
 * what is left of those parameters, and writes the result back. generateURLParams removes oauth_*
 * keys from that shared map, builds a base string from the method, the URL normalized by
 * constructRequestURL and the sorted parameters run through encode, and hands it to
 * generateSignature for an HMAC-SHA1 keyed from the consumer and token secrets. GET requests get a
 * rebuilt query string and form-urlencoded POSTs an extended body; all others pass through
 * unchanged.
 */
package com.garsavio.mingshibang.retrofit;

import android.text.TextUtils;

import com.youcheng.publiclibrary.utils.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Has no fields, so each call works only on its own request and one instance keeps nothing between
 * requests.
 */
public class XAuthSignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();

        // Only the query string is read; parameters already in a POST body are never collected and
        // stay out of the signature base. A repeated name keeps only its first value, and a name
        // with no '=' maps to null.
        HashMap<String, Object> oldParams = new HashMap<>();
        HttpUrl httpUrl = request.url();
        Set<String> paramsName = httpUrl.queryParameterNames();
        for (String s : paramsName) {
            oldParams.put(s, httpUrl.queryParameter(s));
        }

        // oldParams is passed by reference and generateURLParams removes oauth_* entries from it,
        // so the putAll that follows copies the query parameters without those keys, overwriting
        // any same-named entries of the returned map.
        HashMap<String, Object> newParams = XAuthSignInterceptor.generateURLParams(method, request.url().toString(), oldParams, Constants.CONSUMER_KEY, Constants.CONSUMER_SECRET, Constants.ACCESS_TOKEN, Constants.TOKEN_SECRET);
        newParams.putAll(oldParams);
        Request newRequest = null;
        Request.Builder requestBuilder = request.newBuilder();

        if (request.method().equals("GET")) {
            String baseUrl = httpUrl.toString();

            // The query is cut off and rebuilt from the HashMap, so parameter order follows
            // HashMap iteration rather than the original URL, and with no parameters left the URL
            // ends in a bare '?'.
            int tempIndex = baseUrl.indexOf("?");
            if (tempIndex > 0) {
                baseUrl = baseUrl.substring(0, tempIndex);
            }
            // For a query b=2&a=x y the rebuilt query holds a=x+y and b=2 in HashMap order; a
            // parameter whose value is null is skipped by composeUrl.
            baseUrl += "?" + XAuthSignInterceptor.composeUrl(newParams);
            newRequest = requestBuilder.url(baseUrl).build();
            request = newRequest;
        } else if (canInjectIntoBody(request)) {
            // Query parameters move into the body: an existing body a=1 on a URL with query b=2 is
            // sent as body a=1&b=2 to the URL without its query.
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            for (HashMap.Entry<String, Object> paramKvp : newParams.entrySet()) {
                // 注意参数顺序必须是key/value
                formBodyBuilder.add(paramKvp.getKey(), (String) paramKvp.getValue());
            }

            FormBody authorizationFormBody = formBodyBuilder.build();
            // The existing body is reread as UTF-8 text and joined with '&' only when non-empty,
            // so an empty body becomes just the encoded new pairs.
            String existingBody = bodyToString(request.body());
            String newBody = existingBody + (existingBody.length() > 0 ? "&" : "") + bodyToString(authorizationFormBody);
            requestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newBody));
            // constructRequestURL drops the query, lowercases scheme and host, and removes a
            // default port from the URL the request is sent to.
            newRequest = requestBuilder.url(XAuthSignInterceptor.constructRequestURL(httpUrl.toString())).build();
            request = newRequest;
        }

        return chain.proceed(request);
    }

    /**
     * 判断当前请求的 body 体 是否可以注入签名
     *
     * @param request 请求
     * @return true / false
     */
    private boolean canInjectIntoBody(Request request) {
        if (request == null) {
            return false;
        }
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            return false;
        }
        // Only the subtype is compared; multipart/form-data and application/json bodies fail here
        // and the request goes out unmodified.
        if (!TextUtils.equals(mediaType.subtype(), "x-www-form-urlencoded")) {
            return false;
        }
        return true;
    }

    /**
     * 解析请求Body
     *
     * @param body 请求
     * @return body string || empty string
     */
    private static String bodyToString(final RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * Joins String-valued entries as key=value pairs separated by '&', encoding both sides with
     * URLEncoder, so a space becomes '+' and '*' stays literal; non-String and null values are
     * skipped, and a null map gives an empty string.
     */
    public static String composeUrl(HashMap<String, Object> params) {
        if (params == null)
            return "";

        StringBuilder sb = new StringBuilder();

        boolean first = true;
        for (HashMap.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() instanceof String) {
                if (!first) {
                    if (TextUtils.isEmpty(e.getKey()))
                        continue;

                    sb.append("&");
                } else {
                    first = false;
                }

                String key = e.getKey();
                String value = (String) e.getValue();
                if (value == null)
                    value = "";
                sb.append(urlEncode(key)).append("=").append(urlEncode(value));
            }
        }

        return sb.toString();
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes the seven oauth_* keys from params, only when present with a non-null value and
     * directly in the caller's map, then builds the signature base and computes an HMAC over it.
     * The map returned is oauthParams, created in this method, not params.
     */
    public static HashMap<String, Object> generateURLParams(String method, String url, HashMap<String, Object> params, String consumerKey, String consumerSecret, String cAccessToken, String tokenSecret) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (params.get("oauth_token") != null) {
            params.remove("oauth_token");
        }
        if (params.get("oauth_consumer_key") != null) {
            params.remove("oauth_consumer_key");
        }

        if (params.get("oauth_signature_method") != null) {
            params.remove("oauth_signature_method");
        }

        if (params.get("oauth_timestamp") != null) {
            params.remove("oauth_timestamp");
        }

        if (params.get("oauth_nonce") != null) {
            params.remove("oauth_nonce");
        }

        if (params.get("oauth_version") != null) {
            params.remove("oauth_version");
        }

        if (params.get("oauth_signature") != null) {
            params.remove("oauth_signature");
        }


        HashMap<String, Object> oauthParams = new HashMap<>();
        // Random.nextInt can be negative, and the sum is a long so it cannot overflow: 1000
        // seconds plus -5000 gives the text -4000. The nonce is derived from that text by
        // StringUtils.md5.
        String oauth_timestamp = String.valueOf(System.currentTimeMillis() / 1000 + new Random().nextInt());
        String oauth_nonce = StringUtils.md5(oauth_timestamp);
        TextUtils.isEmpty(cAccessToken);

        HashMap<String, Object> allParams = new HashMap<>();

        allParams.putAll(params);
        allParams.putAll(oauthParams);

        StringBuffer base = new StringBuffer(method);
        String normalizedUrl = constructRequestURL(url);
        StringBuffer parameters = new StringBuffer();
        // TreeSet orders names by String.compareTo, so A, b and bb come out in that order;
        // String.valueOf turns a null value into the text null.
        Set<String> paramNames = new TreeSet<>(allParams.keySet());
        for (String paramName : paramNames) {
            if (parameters.length() != 0) {
                parameters.append("&");
            }

            parameters.append(encode(paramName)).append("=").append(encode(String.valueOf(allParams.get(paramName))));
        }

        // The parameter string is encoded again as a whole, so for GET with x=1 the base is
        // GET&<encoded URL>&x%3D1, '=' and '&' inside it becoming %3D and %26.
        base.append("&").append(encode(normalizedUrl)).append("&").append(encode(parameters.toString()));
        // The signature is computed but not added to the returned parameters
        String signature = generateSignature(base.toString(), consumerSecret, tokenSecret, cAccessToken);

        return oauthParams;
    }

    private static String generateSignature(String signatureBase, String consumerSecret, String tokenSecret, String cToken) {
        byte[] byteHMAC = null;

        try {
            Mac mac = Mac.getInstance("HmacSHA1");

            String secret;
            secret = encode(consumerSecret) + '&';

            // Without a token the key is just the encoded consumer secret plus '&'. Both getBytes
            // calls use the platform default charset.
            if (!TextUtils.isEmpty(cToken)) {
                secret += tokenSecret != null ? encode(tokenSecret) : "";
            }

            SecretKeySpec spec = new SecretKeySpec(secret.getBytes(), "HmacSHA1");
            mac.init(spec);
            byteHMAC = mac.doFinal(signatureBase.getBytes());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException ignore) {
            // should never happen
        }

        return (new BASE64Encoder()).encode(byteHMAC);
    }

    /**
     * URLEncoder output is post-processed so '*' becomes %2A, '+' (URLEncoder's space) becomes %20
     * and %7E turns back into '~'; "a b*~" goes to a+b*%7E and then a%20b%2A~. A null input yields
     * an empty string.
     */
    private static String encode(String s) {
        if (s == null) {
            return "";
        } else {
            String encoded = null;

            try {
                encoded = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ;
            }

            StringBuffer buf = new StringBuffer(encoded.length());
            char focus = 0;

            for (int i = 0; i < encoded.length(); ++i) {
                focus = encoded.charAt(i);
                if (focus == 42) {
                    buf.append("%2A");
                } else if (focus == 43) {
                    buf.append("%20");
                } else if (focus == 37 && i + 1 < encoded.length() && encoded.charAt(i + 1) == 55 && encoded.charAt(i + 2) == 69) {
                    buf.append('~');
                    // Skips the two hex digits already replaced by '~'.
                    i += 2;
                } else {
                    buf.append(focus);
                }
            }

            return buf.toString();
        }
    }

    private static String constructRequestURL(String url) {
        int index = url.indexOf("?");
        if (-1 != index) {
            url = url.substring(0, index);
        }

        // Searching from index 8 steps past the '//' after the scheme, so the first '/' found ends
        // the authority; a URL with no '/' after the host would make substring throw, but HttpUrl
        // strings always carry at least a root path.
        int slashIndex = url.indexOf("/", 8);
        String baseURL = url.substring(0, slashIndex).toLowerCase();
        // Only a port equal to the scheme's default is removed; a port such as :8080 stays.
        int colonIndex = baseURL.indexOf(":", 8);
        if (-1 != colonIndex) {
            if (baseURL.startsWith("http://") && baseURL.endsWith(":80")) {
                baseURL = baseURL.substring(0, colonIndex);
            } else if (baseURL.startsWith("https://") && baseURL.endsWith(":443")) {
                baseURL = baseURL.substring(0, colonIndex);
            }
        }

        url = baseURL + url.substring(slashIndex);
        return url;
    }
}
