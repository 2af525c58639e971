/*
 * Registers the Cabrillo format under the name "cabrillo", advertising the txt extension and
 * text/plain. It builds a new CabrilloDecoder or CabrilloEncoder for each stream it is given.
 */
package lanlalia.formats.cabrillo;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CabrilloFormat extends LogSheetFormat implements CabrilloSupport {
    
    public CabrilloFormat() {
        super("cabrillo");
    }
    
    @Override
    public List<String> getExtensions() {
        // Builds a new unmodifiable list on every call, so callers cannot change what the format
        // advertises.
        return Collections.unmodifiableList(Arrays.asList("txt"));
    }
    
    @Override
    public List<String> getMimeTypes() {
        return Collections.unmodifiableList(Arrays.asList("text/plain"));
    }
    
    @Override
    public String getDescription() {
        return "Cabrillo format";
    }
    
    @Override
    public LogSheetDecoder createDecoder(InputStream in) throws IOException {
        // The returned decoder closes this stream once its read finishes.
        return new CabrilloDecoder(in);
    }
    
    @Override
    public LogSheetEncoder createEncoder(OutputStream out) throws IOException {
        return new CabrilloEncoder(out);
    }
}
