/*
 * Registers the JARL layout under the name "jarl"; each createDecoder or createEncoder call wraps
 * the given stream in a new JarlDecoder or JarlEncoder. The extension and MIME type lists are
 * fixed one-element lists wrapped as unmodifiable, so adding to them throws
 * UnsupportedOperationException.
 */
package lanlalia.formats.jarl;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JarlFormat extends LogSheetFormat implements JarlSupport {

    public JarlFormat() {
        super("jarl");
    }

    @Override
    public List<String> getExtensions() {
        return Collections.unmodifiableList(Arrays.asList("txt"));
    }

    @Override
    public List<String> getMimeTypes() {
        return Collections.unmodifiableList(Arrays.asList("text/plain"));
    }

    @Override
    public String getDescription() {
        return "JARL text format";
    }

    @Override
    @Deprecated
    public LogSheetDecoder createDecoder(final InputStream in) throws IOException {
        return new JarlDecoder(in);
    }

    @Override
    @Deprecated
    public LogSheetEncoder createEncoder(final OutputStream out) throws IOException {
        return new JarlEncoder(out);
    }
}
