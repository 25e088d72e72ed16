/*
 * Holds one multipart entry in one of two forms, chosen by the constructor. The fields are final
 * and have no setters, so an entry never changes form.
 */
package it.melvaro.moonshotdev.api.multipart;

/**
 * One multipart entry: inline content, or a file read from filePath and sent as fileName.
 */
public final class FilePart {
    private final String fileName;
    private final String filePath;
    private final String content;
    private final String mediaType;

    /**
     * Inline form: fileName and filePath stay null, which is how readers tell it apart from the
     * file form.
     */
    public FilePart(String content, String mediaType) {
        this(null, null, content, mediaType);
    }

    /**
     * File form: content stays null, and the file is only referred to by its path here, not read.
     */
    public FilePart(String fileName, String filePath, String mediaType) {
        this(fileName, filePath, null, mediaType);
    }

    private FilePart(String fileName, String filePath, String content, String mediaType) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.content = content;
        this.mediaType = mediaType;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final String getContent() {
        return content;
    }

    public final String getMediaType() {
        return mediaType;
    }
}
