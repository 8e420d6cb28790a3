/*
 * Button whose label is the property under the decimal text of its index, e.g. index 5 reads key
 * "5".
 */
package app.ui.settings;

import app.core.ui.control.OptionControl;

import java.awt.Button;
import java.util.Properties;

// A button labelled with the property whose key is its index
public class OptionButton extends Button implements OptionControl {
  public OptionButton(int index, Properties p, boolean reversed) {
    super(p.getProperty(String.valueOf(index)));
  }
}
