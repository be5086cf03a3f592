/*
 * Starts the server lazily on the first baseUrl call and keeps it in static fields, so every
 * subclass in the JVM shares one running program and its data. The settings are read first, both
 * to point outside-server keys at local ports and to supply sign.secret. get, post and postForm
 * all go through request, which signs for shop cc unless told not to.
 */
package com.biz.centerdocker;

import com.biz.commondocker.util.Md5Util;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs the program as web.xml builds it (Spring contexts, authenFilter, CXF) once per test JVM in an
 * embedded Jetty on a free port, each outside-server setting (key ending in ".server") on a free port of
 * this machine, and sends requests to it, signed as a caller signs them.
 */
public abstract class WebTestSupport {

    protected static final String SHOP_BN = "cc";

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private static String baseUrl;

    /**
     * Loaded in baseUrl; signQuery reads sign.secret from it, which is why signQuery calls baseUrl
     * first.
     */
    private static Properties settings;

    /** a value that no other call in this test JVM gets: the prefix and eight digits */
    protected static String unique(String prefix) {
        // For example, unique("CCQ") on the third call gives CCQ00000003; beyond eight digits the
        // number just grows longer.
        return prefix + String.format("%08d", SEQUENCE.incrementAndGet());
    }

    /**
     * synchronized so two threads cannot both see null and start two servers; a failed start
     * leaves baseUrl null, so the next call tries again.
     */
    protected static synchronized String baseUrl() {
        if (baseUrl == null) {
            try {
                settings = new Properties();
                try (InputStream in = WebTestSupport.class.getResourceAsStream("/centerDocker.properties")) {
                    settings.load(in);
                }
                for (String key : settings.stringPropertyNames()) {
                    // An explicit -D value wins; otherwise the key points at localhost on a port
                    // that was free when probed.
                    if (key.endsWith(".server") && System.getProperty(key) == null) {
                        System.setProperty(key, "http://localhost:" + freePort());
                    }
                }
                Server server = new Server();
                ServerConnector connector = new ServerConnector(server);
                server.addConnector(connector);
                WebAppContext webApp = new WebAppContext("src/main/webapp", "/centerDocker");
                // Parent-first class loading, so the webapp uses the test classpath's classes
                // instead of loading its own copies.
                webApp.setParentLoaderPriority(true);
                // Makes start throw when the webapp fails to start, instead of running with it
                // unavailable.
                webApp.setThrowUnavailableOnStartupException(true);
                server.setHandler(webApp);
                server.start();
                baseUrl = "http://localhost:" + connector.getLocalPort() + "/centerDocker";
            } catch (Exception e) {
                throw new IllegalStateException("the program did not start", e);
            }
        }
        return baseUrl;
    }

    private static int freePort() throws Exception {
        // Port 0 asks the OS for a free port; the socket closes on return, so another process
        // could take the port before it is used.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** signed GET */
    protected static String get(String pathAndQuery) {
        return request("GET", pathAndQuery, null, null, true);
    }

    /** signed POST of a JSON body */
    protected static String post(String pathAndQuery, String jsonBody) {
        return request("POST", pathAndQuery, jsonBody, "application/json;charset=UTF-8", true);
    }

    /** signed POST of a form: name, value, name, value ... */
    protected static String postForm(String path, String... namesAndValues) {
        List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            pairs.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
        }
        return request("POST", path, URLEncodedUtils.format(pairs, StandardCharsets.UTF_8),
                "application/x-www-form-urlencoded;charset=UTF-8", true);
    }

    /** the query that signs a request: shopBn, timestamp (yyyyMMddHHmmss) and sign, with the secret of the settings */
    protected static String signQuery(String shopBn, String timestamp) {
        baseUrl();
        // Names and values are joined with no separators: shop cc and timestamp T hash
        // shopBncctimestampT followed by the secret.
        return "shopBn=" + shopBn + "&timestamp=" + timestamp + "&sign="
                + Md5Util.GetMD5Code("shopBn" + shopBn + "timestamp" + timestamp + settings.getProperty("sign.secret"));
    }

    protected static String request(String method, String pathAndQuery, String body, String contentType, boolean signed) {
        String url = baseUrl() + pathAndQuery;
        if (signed) {
            // Uses & when a query already exists, else ?; the timestamp is taken on each call, so
            // every sign is fresh.
            url += (pathAndQuery.contains("?") ? "&" : "?") + signQuery(SHOP_BN, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        }
        RequestBuilder builder = RequestBuilder.create(method).setUri(url);
        if (body != null) {
            // contentType must be given with any body, as ContentType.parse rejects null.
            builder.setEntity(new StringEntity(body, ContentType.parse(contentType)));
        }
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(builder.build())) {
            // Any HTTP status returns its body; only transport failures reach the catch, so
            // callers check the JSON status.
            return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(method + " " + url + " failed", e);
        }
    }
}
