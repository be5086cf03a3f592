package eleme.openapi.sdk.oauth;

import eleme.openapi.sdk.config.Config;
import eleme.openapi.sdk.oauth.response.Token;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Eleme open platform's token service (a host, not served here): a refresh token gets a new access
 * token, which replaces every access token handed out before for that refresh token; the platform accepts an access
 * token that no newer one has replaced.
 */
public class OAuthClient {

    // refresh token -> its latest access token
    private static final Map<String, String> LATEST = new ConcurrentHashMap<>();

    public OAuthClient(Config config) {
    }

    public Token getTokenByRefreshToken(String refreshToken) {
        Token token = new Token();
        if (refreshToken == null || refreshToken.trim().isEmpty()) {
            token.setError("invalid_request");
            token.setError_description("refresh_token不能为空");
            return token;
        }
        token.setAccessToken(UUID.randomUUID().toString().replace("-", ""));
        token.setTokenType("Bearer");
        token.setExpires(86400L);
        token.setRefreshToken(refreshToken);
        LATEST.put(refreshToken, token.getAccessToken());
        return token;
    }

    public static boolean accepts(Token token) {
        if (token.getAccessToken() == null || token.getAccessToken().trim().isEmpty()) {
            return false;
        }
        String latest = token.getRefreshToken() == null ? null : LATEST.get(token.getRefreshToken());
        return latest == null || latest.equals(token.getAccessToken());
    }
}
