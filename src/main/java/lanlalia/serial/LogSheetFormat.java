package lanlalia.serial;

import lanlalia.model.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Describes one log sheet format by name and creates its decoder and encoder. Subclasses loaded by
 * LogSheetManager need a public no-argument constructor, as ServiceLoader requires.
 */
public abstract class LogSheetFormat {

    private final String formatName;

    /**
     * Construct a LogSheetFormat object that represents a format.
     * 
     * @param formatName  a format name.
     */
    public LogSheetFormat(String formatName) {
        this.formatName = formatName;
    }

    /**
     * Returns the name of this format.
     * 
     * @return the name.
     */
    public final String getName() {
        return formatName;
    }

    /**
     * Returns the file extensions associated with this format.
     * 
     * @return the collection of extensions.
     */
    public abstract List<String> getExtensions();

    /**
     * Returns the MIME types associated with this format.
     * 
     * @return the collection of MIME types.
     */
    public abstract List<String> getMimeTypes();

    /**
     * Returns a human readable description of the format.
     * 
     * @return description of the format.
     */
    public abstract String getDescription();
    
    public abstract LogSheetDecoder createDecoder(InputStream stream) throws IOException;

    public abstract LogSheetEncoder createEncoder(OutputStream stream)throws IOException;
    
    /**
     * Creates a fresh decoder on each call and reads one Document. This method does not close the
     * decoder or the stream.
     */
    public final Document decode(InputStream stream) throws IOException {
        return createDecoder(stream).read();
    }
    
    /**
     * Creates a fresh encoder on each call. This method does not close the encoder or the stream.
     */
    public final void encode(OutputStream stream, Document doc) throws IOException {
        createEncoder(stream).write(doc);
    }
}
