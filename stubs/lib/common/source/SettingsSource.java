package lib.common.source;

import java.util.Base64;
import java.util.Properties;

// Stand-in for the outside library's SettingsSource, which can't be had:
// it holds the properties a settings panel is built from and decodes its image.
public class SettingsSource {
  private Properties properties;

  public SettingsSource(Properties properties) {
    this.properties = properties;
  }

  public Properties getProperties() {
    return properties;
  }

  // Decodes Base64 image data; an empty array (no image) for null or for text that is not Base64
  public byte[] decodeImage(String data) {
    if (data == null) {
      return new byte[0];
    }
    try {
      return Base64.getDecoder().decode(data);
    }
    catch (IllegalArgumentException e) {
      return new byte[0];
    }
  }
}
