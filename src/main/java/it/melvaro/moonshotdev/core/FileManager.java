/*
 * Path-based file operations: write bytes, empty a directory, copy a file, test existence.
 */
package it.melvaro.moonshotdev.core;

public interface FileManager {

    void writeBytes(String path, byte[] byteArray);

    void clearDirectory(String path);

    void copyFile(String sourcePath, String destinationPath);

    boolean fileExists(String path);
}
