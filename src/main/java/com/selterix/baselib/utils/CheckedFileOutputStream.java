/*
 * File output stream that reports its file to the owning ConfigStore's cacheManager through
 * recordFile when closed.
 */
package com.selterix.baselib.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class CheckedFileOutputStream extends FileOutputStream {

	File file;
	final ConfigStore owner;

	public CheckedFileOutputStream(ConfigStore owner, File file)
			throws FileNotFoundException {
		super(file);
		this.owner = owner;
		this.file = file;
	}

	@Override
	public void close() throws IOException {
		// Recording happens only after super.close returns; if closing throws, the file is not
		// recorded.
		super.close();
		owner.cacheManager.recordFile(file);
	}
}
