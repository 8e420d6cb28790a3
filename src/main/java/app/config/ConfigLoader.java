/*
 * Keeps one process-wide choice between mode 0 and mode 1, and whether that mode is usable. load()
 * reads a mode name from AppSettings and maps it case-insensitively to 0 or 1. When the name
 * matches neither, it falls back to the best usable mode, then stores the outcome that isEnabled()
 * reports.
 */
package app.config;

import app.core.settings.AppSettings;
import app.util.JavaVersion;

import java.io.IOException;
import java.util.Properties;

public class ConfigLoader {
  private int mode = 0;
  private boolean enabled;

  /**
   * Built during class initialization, before the strings table further down is assigned, so the
   * constructor must not read strings.
   */
  private static ConfigLoader instance = new ConfigLoader();
  public static ConfigLoader getInstance() {
    return instance;
  }

  private ConfigLoader() {
    enabled = true;
  }

  public void load(Properties p) {
    String serviceTypeS = null;
    try {
      serviceTypeS = AppSettings.getInstance().getProperty(strings[2], strings[3]);
    }
    catch (IOException e) {
      // A setting that cannot be read falls back to the same default that a missing one gets.
      serviceTypeS = strings[3];
    }
    int serviceType = -1;
    if (serviceTypeS != null) {
      if (serviceTypeS.equalsIgnoreCase(strings[4])) {
        serviceType = 0;
      }
      else if (serviceTypeS.equalsIgnoreCase(strings[1])) {
        serviceType = 1;
      }
    }
    // Reached when the name is null or matches neither value: mode 1 wins if the runtime supports
    // it, otherwise mode 0.
    if (serviceType == -1) {
      if (canUseMode(1)) {
        serviceType = 1;
      }
      else {
        serviceType = 0;
      }
    }
    mode = serviceType;
    // A name that explicitly selects mode 1 is kept even when the runtime fails the version check,
    // leaving mode 1 with enabled false.
    enabled = canUseMode(mode);
  }

  public boolean isEnabled() {
    return enabled;
  }

  public static boolean canUseMode(int mode) {
    if (mode == 1) {
      // Mode 1 is allowed only on a new enough Java runtime, mode 0 always, and any other value
      // never.
      return JavaVersion.isJavaVersionAtLeast(strings[0]);
    } else if (mode == 0) {
      return true;
    } else {
      return false;
    }
  }

  // XOR'ed String array
  private static String[] strings = new String[] {
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
  };

  // Undoes the XOR mask, which repeats a five-value key
  private static String decode(String masked) {
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // Position i uses key slot i % 5, so positions 0, 5 and 10 share the first value.
      switch (i % 5) {
        case 0:
          key = 33;
          break;
        case 1:
          key = 31;
          break;
        case 2:
          key = 21;
          break;
        case 3:
          key = 63;
          break;
        default:
          key = 26;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
