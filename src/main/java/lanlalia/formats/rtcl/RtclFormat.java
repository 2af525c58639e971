/*
 * Describes the RTCL plain-text log format under the key "rtcl": its extension, MIME type and
 * description, plus factories that wrap a caller's stream in a new RtclDecoder or RtclEncoder on
 * each call.
 */
package lanlalia.formats.rtcl;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RtclFormat extends LogSheetFormat implements RtclSupport {

    public RtclFormat() {
        super("rtcl");
    }

    @Override
    public List<String> getExtensions() {
        // Each call builds a new one-element list, and the wrapper makes add, remove and set throw
        // UnsupportedOperationException.
        return Collections.unmodifiableList(Arrays.asList("txt"));
    }

    @Override
    public List<String> getMimeTypes() {
        return Collections.unmodifiableList(Arrays.asList("text/plain"));
    }

    @Override
    public String getDescription() {
        return "RTCL text format";
    }

    @Override
    @Deprecated
    public LogSheetDecoder createDecoder(final InputStream in) throws IOException {
        return new RtclDecoder(in);
    }

    @Override
    @Deprecated
    public LogSheetEncoder createEncoder(final OutputStream out) throws IOException {
        return new RtclEncoder(out);
    }
}
