/*
 * Stand-in for JAI: the operations "stream", "scale" and "filestore", done with javax.imageio and
 * AffineTransformOp.
 */
package javax.media.jai;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class JAI {

	/**
	 * "stream": decodes the image of an InputStream.
	 */
	public static RenderedOp create(String opName, Object param) throws IOException {
		if (!"stream".equals(opName)) {
			throw new IllegalArgumentException(opName);
		}
		BufferedImage image = ImageIO.read((InputStream) param);
		if (image == null) {
			throw new IOException("Unknown image format");
		}
		return new RenderedOp(image);
	}

	/**
	 * "scale": the source scaled by x and y, moved by x and y, with the Interpolation given.
	 */
	public static RenderedOp create(String opName, ParameterBlock params) {
		if (!"scale".equals(opName)) {
			throw new IllegalArgumentException(opName);
		}
		BufferedImage source = ((RenderedOp) params.getSource(0)).image;
		float xScale = params.getFloatParameter(0);
		float yScale = params.getFloatParameter(1);
		AffineTransform transform = new AffineTransform(xScale, 0, 0, yScale,
				params.getFloatParameter(2), params.getFloatParameter(3));
		Interpolation interp = (Interpolation) params.getObjectParameter(4);

		int width = Math.round(source.getWidth() * xScale);
		int height = Math.round(source.getHeight() * yScale);
		ColorModel cm = source.getColorModel();
		// as in JAI, an interpolation other than nearest neighbour expands a palette to its colours
		BufferedImage dest = (cm instanceof IndexColorModel && interp.type != Interpolation.INTERP_NEAREST)
				? new BufferedImage(width, height, cm.hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB)
				: new BufferedImage(cm, source.getRaster().createCompatibleWritableRaster(width, height),
						cm.isAlphaPremultiplied(), null);
		return new RenderedOp(new AffineTransformOp(transform, interp.type).filter(source, dest));
	}

	/**
	 * "filestore": writes the image to the file path in the format named.
	 *
	 * @param param not used by this stand-in
	 */
	public static RenderedOp create(String opName, RenderedOp image, Object path, Object format, Object param)
			throws IOException {
		if (!"filestore".equals(opName)) {
			throw new IllegalArgumentException(opName);
		}
		if (!ImageIO.write(image.image, (String) format, new File((String) path))) {
			throw new IOException("No writer for " + format);
		}
		return image;
	}
}
