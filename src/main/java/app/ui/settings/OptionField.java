/*
 * Text field showing the property keyed by its index as decimal text, e.g. 10 reads "10".
 */
package app.ui.settings;

import app.core.ui.control.OptionControl;

import java.awt.TextField;
import java.util.Properties;

// A text field holding the property whose key is its index
public class OptionField extends TextField implements OptionControl {
  public OptionField(int index, Properties p) {
    super(p.getProperty(String.valueOf(index)));
  }
}
