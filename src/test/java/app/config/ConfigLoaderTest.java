/*
 * Checks that loading empty properties with no app.properties in the home folder leaves the loader
 * enabled and allowing mode 0 but not mode 2.
 */
package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Properties;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigLoaderTest {
  @Rule
  public TemporaryFolder home = new TemporaryFolder();

  @Test
  public void loadWithNoSettingsFileKeepsModeZero() {
    String userHome = System.getProperty("user.home");
    // Points user.home at an empty temporary folder; finally restores it even if load throws.
    System.setProperty("user.home", home.getRoot().getPath());
    try {
      ConfigLoader.getInstance().load(new Properties());
    }
    finally {
      System.setProperty("user.home", userHome);
    }
    assertTrue(ConfigLoader.getInstance().isEnabled());
    assertTrue(ConfigLoader.canUseMode(0));
    assertFalse(ConfigLoader.canUseMode(2));
  }
}
