/*
 * Implemented by AWT Button and TextField subclasses, whose Component.setSize satisfies it.
 */
package app.core.ui.control;

// A control of a settings panel
public interface OptionControl {
  public void setSize(int width, int height);
}
