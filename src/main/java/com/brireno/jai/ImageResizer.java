/*
 * Loads an image file with JAI, scales it toward a target width and height, and stores the result
 * in the named format. Each axis gets its own factor, target divided by actual size. When the
 * aspect ratio is kept, the smaller factor is used for both axes, so the result fits inside the
 * target box. The input stream is closed in a finally block even when scaling fails.
 */
package com.brireno.jai;

import com.sun.media.jai.codec.FileSeekableStream;

import java.awt.image.IndexColorModel;
import java.awt.image.renderable.ParameterBlock;
import java.io.IOException;

import javax.media.jai.Interpolation;
import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;

public class ImageResizer
{
	public static void resize(String input_file,
			String output_file,
			long target_width,
			long target_height,
			String image_type,
			boolean keep_aspect_ratio)
			throws IOException
	{

		FileSeekableStream stream = new FileSeekableStream (input_file); // 読み込むファイル
		try {
			RenderedOp source = JAI.create("stream", stream); //画像読み込み
			Interpolation interp = null;

			// Palette images use nearest neighbour because blending palette indices would give
			// meaningless colours.
			if (source.getColorModel() instanceof IndexColorModel) {
				interp = Interpolation.getInstance(Interpolation.INTERP_NEAREST); //ニアレスト法
			} else {
				interp = Interpolation.getInstance(Interpolation.INTERP_BICUBIC_2); //バイキュービック法
			}

			int width  = source.getWidth();
			int height = source.getHeight();

			// 整数除算で0にならないようdoubleで計算する
			double width_scale = (double)target_width / width;
			double height_scale = (double)target_height / height;

			// For example, 800x600 scaled to 400x400 gives 0.5 and about 0.667; since 0.5 is not
			// larger, both become 0.5, giving 400x300.
			if (keep_aspect_ratio) {
				if (width_scale > height_scale) { // To height
					width_scale = height_scale;
				}
				else { // To width
					height_scale = width_scale;
				}
			}

			ParameterBlock params = new ParameterBlock();
			params.addSource(source);    //入力画像
			params.add((float)width_scale);      //X方向の拡大率
			params.add((float)height_scale);     //Y方向の拡大率
			params.add(0.0F);   //Ｘ方向移動量
			params.add(0.0F);   //Ｙ方向移動量
			params.add(interp);  //補間方法
			RenderedOp dest = JAI.create("scale", params); // call routine
			// image_type is the format name handed to filestore, and null leaves the encoder
			// parameters at their defaults.
			JAI.create ("filestore", dest, output_file, image_type, null);   // 出力ファイル
		}
		finally {
			stream.close();
		}
	}
}
