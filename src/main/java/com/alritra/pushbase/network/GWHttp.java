/*
 * Makes one blocking HTTP call with form-encoded parameters and returns the response body as text.
 * connect sets the URL, setMethod and setData adjust the request, and execute builds the form,
 * sends it in the body for POST or in the query string otherwise, reads the whole reply and
 * disconnects.
 */
package com.alritra.pushbase.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** A blocking HTTP request with a form-encoded body: call it off the main thread. */
public class GWHttp {
    private final String url;
    private String method = "GET";
    /**
     * Starts as an empty map, so execute sends no parameters; setData replaces the map itself.
     */
    private Map<String, String> data = new HashMap<>();

    private GWHttp(String url) {
        this.url = url;
    }

    public static GWHttp connect(String url) {
        return new GWHttp(url);
    }

    public GWHttp setMethod(String method) {
        // Upper-cased so that "post" still takes the POST branch in execute.
        this.method = method.toUpperCase();
        return this;
    }

    public GWHttp setData(Map<String, String> data) {
        this.data = data;
        return this;
    }

    public Response execute() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8 and a null value is sent empty, e.g. {a=1,
            // b=x y} gives a=1&b=x+y, in the map's iteration order.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        boolean post = "POST".equals(method);
        // For any method other than POST, a non-empty form is appended after "?", so the url is
        // expected to carry no query of its own.
        HttpURLConnection connection = (HttpURLConnection) new URL(post || form.length() == 0 ? url : url + "?" + form).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up are read from the error stream, so an error reply's body is
            // returned instead of thrown; the status code is not kept in the Response.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] buffer = new byte[4096];
                    for (int n = is.read(buffer); n > 0; n = is.read(buffer)) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new Response(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }

    public static class Response {
        private final String body;

        Response(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
