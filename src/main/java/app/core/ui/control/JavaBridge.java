/*
 * Holds one shared registry of control lists; refresh walks every registered list and asks each
 * control in it to repaint.
 */
package app.core.ui.control;

import java.awt.Component;
import java.util.Vector;

// Keeps the registered lists of controls and repaints them on refresh
public class JavaBridge {
  private Vector lists = new Vector();

  private static JavaBridge instance = new JavaBridge();
  public static JavaBridge getInstance() {
    return instance;
  }

  private JavaBridge() {
  }

  public void register(ComponentList list) {
    lists.addElement(list);
  }

  public void refresh() {
    for (int i = 0; i < lists.size(); i++) {
      Vector controls = ((ComponentList) lists.elementAt(i)).controls;
      for (int j = 0; j < controls.size(); j++) {
        ((Component) controls.elementAt(j)).repaint();
      }
    }
  }
}
