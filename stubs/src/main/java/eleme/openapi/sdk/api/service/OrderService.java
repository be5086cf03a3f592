package eleme.openapi.sdk.api.service;

import eleme.openapi.sdk.config.Config;
import eleme.openapi.sdk.oauth.OAuthClient;
import eleme.openapi.sdk.oauth.response.Token;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Eleme open platform's order service (a host, not served here): records the confirmed
 * orders; a replaced token is refused.
 */
public class OrderService {

    private static final Set<String> CONFIRMED = ConcurrentHashMap.newKeySet();

    private final Token token;

    public OrderService(Config config, Token token) {
        this.token = token;
    }

    public void confirmOrder(String orderId) {
        if (!OAuthClient.accepts(token)) {
            throw new IllegalStateException("token认证失败,请重新申请token");
        }
        CONFIRMED.add(orderId);
    }
}
