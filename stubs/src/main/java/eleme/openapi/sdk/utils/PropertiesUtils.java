package eleme.openapi.sdk.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the Eleme open platform SDK's settings helper (the SDK is not served by any registry here): reads
 * and writes the token settings file eleme-token.properties on the classpath.
 */
public final class PropertiesUtils {

    private static final String FILE = "eleme-token.properties";

    private PropertiesUtils() {
    }

    public static String getPropValueByKey(String key) {
        return load().getProperty(key);
    }

    public static synchronized void setProps(Map<String, String> props) throws Exception {
        Properties properties = load();
        properties.putAll(props);
        File file = new File(PropertiesUtils.class.getClassLoader().getResource(FILE).toURI());
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        }
    }

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = PropertiesUtils.class.getClassLoader().getResourceAsStream(FILE)) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }
}
