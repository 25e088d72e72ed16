/*
 * Wraps java.io file operations for writing, copying, clearing and checking files by path. Writing
 * and copying first create any missing parent directories through ensureDirectory. Only writeBytes
 * checks that external storage is mounted, and it skips the write without error when it is not.
 */
package it.melvaro.moonshotdev.analytics;

import android.os.Environment;

import it.melvaro.moonshotdev.core.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocalFileStorage implements FileManager {
	private final void ensureDirectory(String path) {
		// A null path, which File.getParent returns for a bare file name, is ignored. The result
		// of mkdirs is not checked.
		if (path != null) {
			File directory = new File(path);
			if (!directory.exists()) {
				directory.mkdirs();
			}
		}

	}

	private final boolean isExternalStorageMounted() {
		return Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted");
	}

	@Override
	public void writeBytes(String path, byte[] byteArray) {
		Intrinsics.checkNotNullParameter(path, "path");
		Intrinsics.checkNotNullParameter(byteArray, "byteArray");
		if (this.isExternalStorageMounted()) {
			File file = new File(path);
			String parent = file.getParent();
			this.ensureDirectory(parent);
			FilesKt.writeBytes(file, byteArray);
		}

	}

	@Override
	public void clearDirectory(String path) {
		Intrinsics.checkNotNullParameter(path, "path");
		File directory = new File(path);
		if (directory.exists() && directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files != null) {
				// Only direct children are deleted, and failures are ignored. File.delete does not
				// remove a subdirectory that still holds entries, so such folders remain.
				for(int index = 0; index < files.length; ++index) {
					File file = files[index];
					file.delete();
				}
			}

		}
	}

	@Override
	public void copyFile(String sourcePath, String destinationPath) {
		try {
			Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
			Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
			File sourceFile = new File(sourcePath);
			File destinationFile = new File(destinationPath);

			String parent = destinationFile.getParent();
			this.ensureDirectory(parent);

			// The destination is created if it does not exist. FileOutputStream then truncates an
			// existing file, so the copy replaces its contents.
			if (!destinationFile.exists()) {
				destinationFile.createNewFile();
			}

			FileChannel source = null;
			FileChannel destination = null;

			try {
				source = (new FileInputStream(sourceFile)).getChannel();
				destination = (new FileOutputStream(destinationFile)).getChannel();
				if (destination != null) {
					if (source == null) {
						Intrinsics.throwNpe();
					}

					// The whole source is copied from position 0 in a single transferFrom call.
					// Both channels are closed in finally, even if the transfer throws.
					destination.transferFrom(source, (long)0, source.size());
				} else {
					Intrinsics.throwNpe();
				}
			} finally {
				if (source != null) {
					source.close();
				}

				if (destination != null) {
					destination.close();
				}

			}
		} catch (Throwable undeclared) {
			// IOExceptions from the copy reach the caller unchecked, because copyFile declares
			// none.
			throw rethrow(undeclared);
		}

	}

	@Override
	public boolean fileExists(String path) {
		Intrinsics.checkNotNullParameter(path, "path");
		File file = new File(path);
		// A file of zero length counts as missing, so after an empty write the file is reported as
		// not existing.
		return file.exists() && file.length() > (long)0;
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
