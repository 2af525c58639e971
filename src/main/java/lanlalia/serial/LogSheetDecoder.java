package lanlalia.serial;

import lanlalia.model.Document;

import java.io.IOException;

/**
 * A LogSheetDecoder is a decoder that can decode an arbitrary channel data
 * to {@link Document}. The concrete class implementing this class brings 
 * corresponding {@link LogSheetFormat}s. 
 * 
 */
public interface LogSheetDecoder {
    /**
     * Decode the source passed when the codec was instantiated into a
     * {@link Document} object.
     * 
     * @return the decoded {@link Document}.
     * @throws IOException when an I/O error occurred during decoding.
     */
    Document read() throws IOException;
}
