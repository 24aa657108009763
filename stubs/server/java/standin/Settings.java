/*
 * The app's settings file (settings.properties on the classpath): the addresses the stand-ins listen on are the
 * ones the app is pointed at. Not part of the app.
 */
package standin;

import java.io.InputStream;
import java.util.Properties;

public final class Settings {
    private static Properties props;

    private Settings() {
    }

    public static synchronized String get(String key) {
        if (props == null) {
            props = new Properties();
            try (InputStream in = Settings.class.getClassLoader().getResourceAsStream("settings.properties")) {
                props.load(in);
            } catch (Exception e) {
                throw new IllegalStateException("settings.properties", e);
            }
        }
        return props.getProperty(key);
    }
}
