/*
 * A FilenameFilter for directory listings.
 */
package infire.sexygirl.amy.kubo;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the files whose names end with the given extension. */
final class PngFileFilter implements FilenameFilter {
	final String extension;

	PngFileFilter(final String ext){
		extension = ext;
	}

	@Override
	public final boolean accept(File dir, String name){
		// The match is case-sensitive and ignores dots: with extension png, a.PNG is rejected and
		// apng is accepted.
		return name.endsWith(extension);
	}
}
