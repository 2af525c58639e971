package lanlalia.serial;

import lanlalia.model.Document;

import java.io.IOException;

/**
 * Writes a Document to the destination that was fixed when the encoder was created.
 */
public interface LogSheetEncoder {
    /**
     * Encode the given {@link Document} to the destination passed when the
     * codec was instantiated.
     * 
     * @param doc the {@link Document} object to encode.
     * @throws IOException when an I/O error occurred during encoding.
     */
    void write(Document doc) throws IOException;
}
