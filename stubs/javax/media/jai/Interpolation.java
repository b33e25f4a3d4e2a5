/*
 * Stand-in for JAI: the interpolation of a scale, kept as an AffineTransformOp type.
 */
package javax.media.jai;

import java.awt.image.AffineTransformOp;

public class Interpolation {

	public static final int INTERP_NEAREST = AffineTransformOp.TYPE_NEAREST_NEIGHBOR;
	public static final int INTERP_BICUBIC_2 = AffineTransformOp.TYPE_BICUBIC;

	final int type;

	private Interpolation(int type) {
		this.type = type;
	}

	public static Interpolation getInstance(int type) {
		return new Interpolation(type);
	}
}
