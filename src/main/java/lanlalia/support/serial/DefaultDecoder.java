package lanlalia.support.serial;

import lanlalia.serial.LogSheetDecoder;

/**
 * Base for decoders that use the lanlalia field names and the standard document names.
 */
public abstract class DefaultDecoder implements LogSheetDecoder, DefaultSupport {
    
}
