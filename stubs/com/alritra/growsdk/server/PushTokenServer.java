package com.alritra.growsdk.server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push service's token report server (not part of this project), for runs and
 * tests on this machine: it listens on a free local port and takes POST
 * /api/push/ga/report_data.json with a form body; a report with a token and a push type is kept
 * and answered {"code":0}, any other {"code":1,"error":"..."}.
 */
public class PushTokenServer {
    private final HttpServer server;
    private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    public PushTokenServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/push/ga/report_data.json", exchange -> {
            String answer;
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer = "{\"code\":1,\"error\":\"POST only\"}";
            } else {
                Map<String, String> form = form(exchange.getRequestBody());
                if (isEmpty(form.get("token")) || isEmpty(form.get("type"))) {
                    answer = "{\"code\":1,\"error\":\"token and type are required\"}";
                } else {
                    reports.add(form);
                    answer = "{\"code\":0}";
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** http://127.0.0.1:PORT, the value for the setting push.token.url.&lt;type&gt;. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The reports taken so far, each the form fields of one request. */
    public List<Map<String, String>> reports() {
        return reports;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new ConcurrentHashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
