package com.brireno;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Tells whether this process still holds a file open, from the links in /proc/self/fd (Linux).
 */
public final class OpenFiles {

	public static boolean isOpen(Path file) throws IOException {
		// The fd links hold resolved paths, so a path through a symbolic link would never match
		// without toRealPath; a missing file throws here.
		Path real = file.toRealPath();
		try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
			return fds.anyMatch(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(real);
				} catch (IOException e) {
					return false; // closed while the folder was listed
				}
			});
		}
	}
}
