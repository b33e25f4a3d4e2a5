/*
 * Stand-in for JAI: the stream of an image file.
 */
package com.sun.media.jai.codec;

import java.io.FileInputStream;
import java.io.IOException;

public class FileSeekableStream extends FileInputStream {

	/**
	 * @throws IOException when the file cannot be opened
	 */
	public FileSeekableStream(String name) throws IOException {
		super(name);
	}
}
