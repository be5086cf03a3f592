package eleme.openapi.sdk.config;

/**
 * Stand-in for the Eleme open platform SDK's settings (the SDK is not served by any registry here): the stand-in
 * platform needs neither the sandbox flag nor the app key and secret.
 */
public class Config {

    public Config(boolean sandbox, String appKey, String appSecret) {
    }
}
