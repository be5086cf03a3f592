package com.biz.commondocker.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * Stand-in for the shared HTTP utilities (com.biz.commondocker, not in this repository), on httpclient 4.
 * readResponse: true answers the reply's body, false answers null once the reply has come.
 */
public final class HttpConnectionUtils {

    private HttpConnectionUtils() {
    }

    public static String doPost(String url, String body, boolean readResponse, Header... headers) throws IOException {
        return doPost(url, body, readResponse, ContentType.APPLICATION_JSON, headers);
    }

    public static String doPost(String url, String body, boolean readResponse, ContentType contentType, Header... headers)
            throws IOException {
        HttpPost post = new HttpPost(url);
        post.setEntity(new StringEntity(body == null ? "" : body, contentType));
        return execute(post, readResponse, headers);
    }

    /**
     * params: the query, already in the url here (its callers pass none)
     */
    public static String doGet(String url, Map<String, String> params, boolean readResponse, Header... headers)
            throws IOException {
        return execute(new HttpGet(url), readResponse, headers);
    }

    private static String execute(HttpRequestBase request, boolean readResponse, Header... headers) throws IOException {
        if (headers != null) {
            for (Header header : headers) {
                request.addHeader(header);
            }
        }
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            String text = response.getEntity() == null ? null
                    : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            return readResponse ? text : null;
        }
    }
}
