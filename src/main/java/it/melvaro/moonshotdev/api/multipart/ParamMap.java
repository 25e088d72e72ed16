package it.melvaro.moonshotdev.api.multipart;

import java.util.HashMap;

/**
 * Multipart form body: each value is a FilePart or a List of FileParts sent under the same name.
 */
public final class ParamMap extends HashMap<String, Object> {
}
