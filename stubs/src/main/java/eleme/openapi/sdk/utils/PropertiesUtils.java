package eleme.openapi.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the Eleme open platform SDK's settings helper (the SDK is not served by any registry here).
 */
public final class PropertiesUtils {

    private static final URL FILE = PropertiesUtils.class.getClassLoader().getResource("eleme-token.properties");

    private PropertiesUtils() {
    }

    public static String getPropValueByKey(String key) {
        return load().getProperty(key);
    }

    public static synchronized void setProps(Map<String, String> props) throws Exception {
        Properties properties = load();
        properties.putAll(props);
        try (OutputStream out = new FileOutputStream(new File(FILE.toURI()))) {
            properties.store(out, null);
        }
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = FILE.openStream()) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }
}
