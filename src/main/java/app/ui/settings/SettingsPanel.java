/*
 * AWT panel that builds one of three single-row GridBag layouts of option controls from the
 * properties a SettingsSource supplies. The constructor calls setup(), which parses a layout
 * number from those properties and picks the layout. A missing or unparsable value, or any number
 * other than 2 or 3, gives the image layout. Each layout creates its controls, places them left to
 * right with the reversed flag swapping positions, then registers them as one ComponentList with
 * JavaBridge and refreshes it. Only the image layout creates imagePanel, which showImage() and
 * hideImage() add and remove under a nesting count.
 */
package app.ui.settings;

import app.core.ui.config.image.ImageView;
import app.core.ui.control.ComponentList;
import app.core.ui.control.JavaBridge;
import app.core.ui.control.OptionControl;
import lib.common.source.SettingsSource;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Properties;

public class SettingsPanel extends Panel { 

  /**
   * Property key for the encoded image data; this instance field can read the static table because
   * class initialization finishes before any constructor runs.
   */
  private final String imageKey = strings[1];
  SettingsSource source = null;
  private final int gap = 5;
  /**
   * Nesting count shared by showImage and hideImage; it starts at 0.
   */
  private int depth;
  private boolean reversed = true;

  public SettingsPanel(SettingsSource source, boolean reversed) {
    this.source = source;
    this.reversed = reversed;
    depth = 0;
    imagePanel = null;
    setup();
  }

  // Calls are counted; the image is added on the first one only
  public void showImage() {
    // After two showImage calls the count is 2, and only the first call added the image; it is
    // removed once hideImage brings the count back to 0. An extra unmatched hideImage pushes the
    // count below zero, so the next showImage reaches 0 instead of 1 and does not add the image.
    depth++;
    if (depth == 1 && imagePanel != null) {
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(gap, gap, gap, gap);
      gbc.gridy = 0;
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      gbc.anchor = GridBagConstraints.CENTER;
      add(imagePanel, gbc);
      validate();
    }
  }

  public void hideImage() {
    depth--;
    // With no image layout imagePanel is null, so only the count changes.
    if (depth <= 0 && imagePanel != null) {
      remove(imagePanel);
      validate();
    }
  }

  private void setup() {
    Properties p = source.getProperties();
    int mode;
    try {
      // parseInt throws on null or non-numeric text; the catch turns both into 0, which the
      // default branch handles like 1.
      mode = Integer.parseInt(p.getProperty(strings[0]));
    }
    catch(Exception e) {
      mode = 0;
    }
    switch(mode) {
      case 1:
        layoutWithImage(p);
        break;
      case 2:
        layoutFourOptions(p);
        break; 
      case 3:
        layoutTwoOptions(p);
        break;
      default:
        layoutWithImage(p);
        break;
    }
  }

  private void layoutWithImage(final Properties p) {
    OptionControl leftButton = new OptionButton(0, p, reversed);
    OptionControl rightButton = new OptionButton(2, p, reversed);
    OptionControl otherButton = new OptionButton(3, p, reversed);

    leftButton.setSize(240, 20);
    rightButton.setSize(240, 20);
    otherButton.setSize(240, 20);

    GridBagConstraints gbc = null;
        
    setLayout(new GridBagLayout());

    gbc = new GridBagConstraints();
    // Column 0 is reserved for the image that showImage adds later; the buttons start at column 1.
    gbc.insets = new Insets(gap, gap, gap, gap);
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;

    String encodedData = p.getProperty(imageKey);
    // The property text goes through source.decodeImage to yield image bytes, from which Toolkit
    // builds the Image.
    byte[] imageData = source.decodeImage(encodedData);
    Image image = Toolkit.getDefaultToolkit().createImage(imageData);
    imagePanel = new ImageView(image);

    // The image is only put into the layout by showImage()
    gbc.insets = new Insets(gap, gap, gap, gap);
    // gbc has not been added yet, so reusing it here only overwrites its fields.
    gbc.gridy = 0;
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    // Columns 1 and 3 hold leftButton and otherButton, swapped by reversed; rightButton always
    // sits in column 2.
    if (reversed) {
      add((Component) leftButton, gbc);
    } else {
      add((Component) otherButton, gbc);
    }

    gbc = new GridBagConstraints();
    gbc.insets = new Insets(gap, gap, gap, gap);
    gbc.gridy = 0;
    gbc.gridx = 2;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    add((Component) rightButton, gbc);

    gbc = new GridBagConstraints();
    gbc.insets = new Insets(gap, gap, gap, gap);
    gbc.gridy = 0;
    gbc.gridx = 3;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    if (reversed) {
      add((Component) otherButton, gbc);
    } else {
      add((Component) leftButton, gbc);
    }

    validate();

    // All three buttons are registered whichever column each went to, and refresh follows register
    // in every layout.
    ComponentList components = new ComponentList();
    components.add(leftButton);
    components.add(rightButton);
    components.add(otherButton);

    JavaBridge.getInstance().register(components);
    JavaBridge.getInstance().refresh();
  }

  private void layoutFourOptions(final Properties p) {
    OptionButton leftButton = new OptionButton(5, p, reversed);
    OptionField middleLeftText = new OptionField(6, p);
    OptionField middleRightText = new OptionField(9, p);
    OptionField rightText = new OptionField(10, p);

    leftButton.setSize(200, 20);
    middleLeftText.setSize(120, 20);
    middleRightText.setSize(120, 20);
    rightText.setSize(120, 20);

    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    // Not reversed gives leftButton, rightText, middleRightText, middleLeftText in columns 0 to 3;
    // reversed gives middleLeftText, middleRightText, rightText, leftButton. Only columns 0 to 2
    // set horizontal fill, so whichever control lands in column 3 keeps its own width.
    gbc.insets = new Insets(15, 15, 15, 15);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    if (reversed) {
      add(middleLeftText, gbc);
    } else {
      add(leftButton, gbc);
    }

    gbc = new GridBagConstraints();
    gbc.insets = new Insets(15, 15, 15, 15);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridy = 0;
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    if (reversed) {
      add(middleRightText, gbc);
    } else {
      add(rightText, gbc);
    }

    gbc = new GridBagConstraints();
    gbc.insets = new Insets(15, 15, 15, 15);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridy = 0;
    gbc.gridx = 2;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    if (reversed) {
      add(rightText, gbc);
    } else {
      add(middleRightText, gbc);
    }

    gbc = new GridBagConstraints();
    gbc.insets = new Insets(15, 15, 15, 15);
    gbc.gridy = 0;
    gbc.gridx = 3;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    if (reversed) {
      add(leftButton, gbc);
    } else {
      add(middleLeftText, gbc);
    }

    ComponentList components = new ComponentList();
    components.add(leftButton);
    components.add(middleLeftText);
    components.add(middleRightText);
    components.add(rightText);

    JavaBridge.getInstance().register(components);
    JavaBridge.getInstance().refresh();
  }

  private void layoutTwoOptions(final Properties p) {
    OptionButton leftButton = new OptionButton(0, p, reversed);
    OptionButton rightButton = new OptionButton(1, p, reversed);

    leftButton.setSize(200, 20);
    rightButton.setSize(200, 20);

    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(15, 15, 15, 15);
    gbc.gridy = 0;
    gbc.gridx = 0;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    // Reversed puts leftButton in column 0 and rightButton in column 1; otherwise the two are
    // swapped.
    if (reversed) {
      add(leftButton, gbc);
    } else {
      add(rightButton, gbc);
    }

    gbc = new GridBagConstraints();
    gbc.insets = new Insets(15, 15, 15, 15);
    gbc.gridy = 0;
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.CENTER;
    if (reversed) {
      add(rightButton, gbc);
    } else {
      add(leftButton, gbc);
    }

    ComponentList components = new ComponentList();
    components.add(leftButton);
    components.add(rightButton);

    JavaBridge.getInstance().register(components);
    JavaBridge.getInstance().refresh();
  }

  /**
   * Set only by layoutWithImage, so it stays null for layouts 2 and 3.
   */
  private ImageView imagePanel;

  // XOR'ed String array
  private static String[] strings = new String[] {
    decode(""),
    decode(""),
  };

  // Undoes the XOR mask, which repeats a five-value key
  private static String decode(String masked) {
    char[] chars = masked.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // Each character takes the key value chosen by its position modulo 5, and the interned
      // result lets equal decoded strings share one instance.
      switch (i % 5) {
        case 0:
          key = 31;
          break;
        case 1:
          key = 99;
          break;
        case 2:
          key = 101;
          break;
        case 3:
          key = 3;
          break;
        default:
          key = 81;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
