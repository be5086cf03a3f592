package eleme.openapi.sdk.oauth;

import eleme.openapi.sdk.config.Config;
import eleme.openapi.sdk.oauth.response.Token;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the Eleme open platform's token service (a host, not served here): a new access token for a
 * refresh token replaces the ones handed out before for it.
 */
public class OAuthClient {

    private static final Map<String, String> LATEST = new ConcurrentHashMap<>();

    public OAuthClient(Config config) {
    }

    public Token getTokenByRefreshToken(String refreshToken) {
        Token token = new Token();
        if (StringUtils.isBlank(refreshToken)) {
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
        String latest = token.getRefreshToken() == null ? null : LATEST.get(token.getRefreshToken());
        return StringUtils.isNotBlank(token.getAccessToken()) && (latest == null || latest.equals(token.getAccessToken()));
    }
}
