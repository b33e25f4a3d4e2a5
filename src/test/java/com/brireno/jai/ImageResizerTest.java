/*
 * Drives ImageResizer.resize on generated PNGs in a temporary folder and reads the results back
 * with ImageIO. It checks the output size in both aspect modes, the written format, that the input
 * file is closed, that a two-colour palette image gains no blended colours, and that a missing
 * input gives IOException.
 */
package com.brireno.jai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brireno.OpenFiles;

class ImageResizerTest {

	@TempDir
	Path dir;

	private String png(BufferedImage image) throws IOException {
		File file = dir.resolve("in.png").toFile();
		ImageIO.write(image, "PNG", file);
		return file.getPath();
	}

	/**
	 * Every call targets a 400 by 400 box and writes out.<type>, so the type also picks the
	 * extension.
	 */
	private String resize(String input, boolean keepAspectRatio, String type) throws IOException {
		String output = dir.resolve("out." + type).toString();
		ImageResizer.resize(input, output, 400, 400, type, keepAspectRatio);
		return output;
	}

	@Test
	void fitsIntoTheBoxAskedFor() throws IOException {
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.ORANGE);
		g.fillOval(100, 100, 600, 400);
		g.dispose();
		String input = png(image);

		BufferedImage kept = ImageIO.read(new File(resize(input, true, "PNG")));
		// 800 by 600 with the ratio kept scales by 400/800 = 0.5 on both axes, giving 400 by 300.
		assertEquals(400, kept.getWidth());
		assertEquals(300, kept.getHeight());
		assertFalse(OpenFiles.isOpen(Path.of(input)));

		String filled = resize(input, false, "BMP");
		// A BMP file starts with the bytes BM, so this checks the format, not just the extension.
		assertEquals("BM", new String(Files.readAllBytes(Path.of(filled)), 0, 2, "US-ASCII"));
		// Without the ratio each axis is scaled alone, 0.5 across and 400/600 down, filling the
		// box.
		assertEquals(400, ImageIO.read(new File(filled)).getHeight());
		assertEquals(400, ImageIO.read(new File(filled)).getWidth());
	}

	@Test
	void indexedImageKeepsItsPalette() throws IOException {
		byte[] r = { (byte) 255, 0 };
		byte[] gb = { 0, (byte) 255 };
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(1, 2, r, gb, gb));
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) {
				// Red and cyan 3-pixel squares, so a scale that averages neighbours would create
				// in-between colours at their edges.
				image.setRGB(x, y, (x / 3 + y / 3) % 2 == 0 ? 0xFF0000 : 0x00FFFF);
			}
		}

		BufferedImage resized = ImageIO.read(new File(resize(png(image), true, "PNG")));

		// Scaling 300 to 400 is a factor of 4/3; every pixel must still be exactly one of the two
		// palette colours.
		for (int x = 0; x < 400; x++) {
			for (int y = 0; y < 400; y++) {
				int rgb = resized.getRGB(x, y) & 0xFFFFFF;
				assertTrue(rgb == 0xFF0000 || rgb == 0x00FFFF, Integer.toHexString(rgb));
			}
		}
	}

	@Test
	void missingInputFails() {
		assertThrows(IOException.class, () -> resize(dir.resolve("none.png").toString(), true, "PNG"));
	}
}
