/*
 * Gives one shared instance that looks up keys in app.properties under the current user.home,
 * falling back to the caller's default for a missing key.
 */
package app.core.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

// The user's settings: the properties file app.properties in the home directory
public class AppSettings {
  private static AppSettings instance = new AppSettings();
  public static AppSettings getInstance() {
    return instance;
  }

  private AppSettings() {
  }

  // Reads the file on each call; a file that can't be read throws its IOException
  public String getProperty(String key, String def) throws IOException {
    Properties p = new Properties();
    // user.home is read on each call, so changing it redirects later lookups.
    InputStream in = new FileInputStream(new File(System.getProperty("user.home"), "app.properties"));
    try {
      p.load(in);
    }
    finally {
      in.close();
    }
    return p.getProperty(key, def);
  }
}
