/*
 * Stand-in for JAI: the image that an operation gives.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

public class RenderedOp {

	final BufferedImage image;

	RenderedOp(BufferedImage image) {
		this.image = image;
	}

	public ColorModel getColorModel() {
		return image.getColorModel();
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}
}
