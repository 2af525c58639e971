/*
 * Describes the zLog all-bands text format under the key "zlog.all", matched by the "all"
 * extension and text/plain type, with factories that wrap a caller's stream in a new ZLogDecoder
 * or ZLogEncoder on each call.
 */
package lanlalia.formats.zlog.all;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZLogFormat extends LogSheetFormat implements ZLogSupport {

    public ZLogFormat() {
        super("zlog.all");
    }

    @Override
    public List<String> getExtensions() {
        return Collections.unmodifiableList(Arrays.asList("all"));
    }

    @Override
    public List<String> getMimeTypes() {
        return Collections.unmodifiableList(Arrays.asList("text/plain"));
    }

    @Override
    public String getDescription() {
        return "zlog for Windows all bands text format";
    }

    @Override
    @Deprecated
    public LogSheetDecoder createDecoder(final InputStream in) throws IOException {
        // Builds a new decoder per call around the given stream, and the deprecation gives callers
        // a compiler warning.
        return new ZLogDecoder(in);
    }

    @Override
    @Deprecated
    public LogSheetEncoder createEncoder(final OutputStream out) throws IOException {
        return new ZLogEncoder(out);
    }
}
