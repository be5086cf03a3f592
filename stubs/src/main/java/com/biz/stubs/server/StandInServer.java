package com.biz.stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.annotation.PreDestroy;

import org.apache.commons.io.IOUtils;

/**
 * Stand-in base for the outside HTTP servers (not in this repository): a JDK HttpServer on the host and
 * port of a ".server" setting, started with the Spring context and stopped at its close; seed data from
 * stubs/outside-seed.json.
 */
public abstract class StandInServer implements HttpHandler {
    private HttpServer server;

    protected void start(String address, String... paths) throws IOException {
        URI uri = URI.create(address);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        for (String path : paths) {
            server.createContext(path, this);
        }
        server.start();
    }

    @PreDestroy
    public void stop() {
        server.stop(0);
    }

    protected static String resource(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/stubs/" + name)) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        }
    }

    protected static JSONArray seed(String key) throws IOException {
        return JSON.parseObject(resource("outside-seed.json")).getJSONArray(key);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            answer(exchange, IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /**
     * Answers one request; body is the request's body text.
     */
    protected abstract void answer(HttpExchange exchange, String body) throws IOException;

    protected static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
