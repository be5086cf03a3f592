package eleme.openapi.sdk.config;

/**
 * Stand-in for the Eleme open platform SDK's settings (the SDK is not served by any registry here).
 */
public class Config {

    public Config(boolean sandbox, String appKey, String appSecret) {
    }
}
