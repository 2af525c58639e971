/*
 * Registers the HLTST layout under the name "hltst" and acts as a factory: each createDecoder or
 * createEncoder call wraps the given stream in a new HltstDecoder or HltstEncoder. It reports the
 * same "txt" extension and "text/plain" type as JarlFormat, so those alone cannot tell the two
 * formats apart.
 */
package lanlalia.formats.hltst;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class HltstFormat extends LogSheetFormat implements HltstSupport {

    public HltstFormat() {
        super("hltst");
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
        return "HLTST text format";
    }

    @Override
    @Deprecated
    public LogSheetDecoder createDecoder(final InputStream in) throws IOException {
        return new HltstDecoder(in);
    }

    @Override
    @Deprecated
    public LogSheetEncoder createEncoder(final OutputStream out) throws IOException {
        // HltstEncoder closes its stream at the end of write, so each document needs a fresh
        // encoder from this call.
        return new HltstEncoder(out);
    }
}
