/*
 * Canvas whose constructor waits for its image to load, so its preferred size is the image's pixel
 * size; it draws the image at the top-left corner.
 */
package app.core.ui.config.image;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

// Paints an image, at the image's size
public class ImageView extends Canvas {
  private Image image;

  public ImageView(Image image) {
    this.image = image;
    // The size is only known once the image is loaded
    MediaTracker tracker = new MediaTracker(this);
    tracker.addImage(image, 0);
    try {
      tracker.waitForID(0);
    }
    catch (InterruptedException e) {
      // Restores the interrupt flag; the image may then still be loading.
      Thread.currentThread().interrupt();
    }
  }

  public Dimension getPreferredSize() {
    return new Dimension(image.getWidth(this), image.getHeight(this));
  }

  public void paint(Graphics g) {
    g.drawImage(image, 0, 0, this);
  }
}
