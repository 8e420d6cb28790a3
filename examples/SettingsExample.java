/*
 * Loads the properties file named by the first argument, builds a settings panel from it with
 * reversed set, shows its image and opens it in a closable frame.
 */
import app.ui.settings.SettingsPanel;
import lib.common.source.SettingsSource;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

// Shows a settings panel built from the properties file named on the command line
public class SettingsExample {
  public static void main(String[] args) throws IOException {
    Properties p = new Properties();
    FileInputStream in = new FileInputStream(args[0]);
    try {
      p.load(in);
    }
    finally {
      in.close();
    }
    SettingsPanel panel = new SettingsPanel(new SettingsSource(p), true);
    final Frame frame = new Frame("Settings");
    frame.add(panel);
    // Called before pack, so the frame is sized with the image in it.
    panel.showImage();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        frame.dispose();
      }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
