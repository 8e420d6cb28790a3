/*
 * Builds panels from fixed properties and checks which controls each layout value yields, their
 * order either way round, and that the image view is shown and hidden in counted pairs.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.TextField;
import java.util.Properties;
import lib.common.source.SettingsSource;
import org.junit.Test;

public class SettingsPanelTest {
  // A blank 3x2 PNG
  private static final String IMAGE =
      "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAADklEQVR42mP4DwMMcBYAs2AR7yvfVyQAAAAASUVORK5CYII=";

  private static SettingsPanel panel(String layout, boolean reversed) {
    Properties p = new Properties();
    // Each key gets the label "L" plus itself, so a control's text shows which key built it.
    int[] keys = {0, 1, 2, 3, 5, 6, 9, 10};
    for (int i = 0; i < keys.length; i++) {
      p.setProperty(String.valueOf(keys[i]), "L" + keys[i]);
    }
    p.setProperty("", layout);
    return new SettingsPanel(new SettingsSource(p), reversed);
  }

  /**
   * Codes each component as B plus label, T plus text, or its class name, e.g. "BL0 BL2 BL3
   * ImageView".
   */
  private static String texts(SettingsPanel panel) {
    StringBuffer s = new StringBuffer();
    Component[] c = panel.getComponents();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof Button) {
        s.append(" B" + ((Button) c[i]).getLabel());
      } else if (c[i] instanceof TextField) {
        s.append(" T" + ((TextField) c[i]).getText());
      } else {
        s.append(" " + c[i].getClass().getSimpleName());
      }
    }
    return s.toString().trim();
  }

  @Test
  public void eachLayoutPlacesItsControlsMirroredWhenNotReversed() {
    assertEquals("TL6 TL9 TL10 BL5", texts(panel("2", true)));
    // With reversed false the same controls come in the opposite order.
    assertEquals("BL5 TL10 TL9 TL6", texts(panel("2", false)));
    assertEquals("BL0 BL1", texts(panel("3", true)));
    assertEquals("BL1 BL0", texts(panel("3", false)));
    assertEquals("BL0 BL2 BL3", texts(panel(IMAGE, true)));
    assertEquals("BL3 BL2 BL0", texts(panel(IMAGE, false)));
  }

  @Test
  public void imageStaysInUntilEveryShowIsHidden() {
    SettingsPanel panel = panel(IMAGE, true);
    panel.showImage();
    panel.showImage();
    assertEquals("BL0 BL2 BL3 ImageView", texts(panel));
    // The ImageView is fourth, and its preferred size is the image's 3x2.
    assertEquals(new Dimension(3, 2), panel.getComponent(3).getPreferredSize());
    // One hide after two shows keeps it; only the second hide removes it.
    panel.hideImage();
    assertEquals(4, panel.getComponentCount());
    panel.hideImage();
    assertEquals("BL0 BL2 BL3", texts(panel));
  }
}
