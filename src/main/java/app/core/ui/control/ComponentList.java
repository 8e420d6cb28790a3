/*
 * Collects a panel's controls in order; JavaBridge reads controls directly to repaint them.
 */
package app.core.ui.control;

import java.util.Vector;

// A list of the controls of a panel, handed to the JavaBridge
public class ComponentList {
  Vector controls = new Vector();

  public void add(OptionControl control) {
    controls.addElement(control);
  }
}
