/*
 * Supplies one shared function that prefixes a string with a slash. The save popup maps each kept
 * path segment through it, so the segments Download and a.pdf join to /Download/a.pdf.
 */
package it.melvaro.moonshotdev.document.detail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PathSegmentPrefix extends Lambda<String> implements Function1<String, String> {
    public static final PathSegmentPrefix INSTANCE;

    @Override
    public final String invoke(final String str) {
        final StringBuilder sb = new StringBuilder();
        sb.append('/');
        sb.append(str);
        return sb.toString();
    }

    static {
        INSTANCE = new PathSegmentPrefix();
    }

    PathSegmentPrefix() {
        super(1);
    }
}
