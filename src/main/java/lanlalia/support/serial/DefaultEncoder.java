package lanlalia.support.serial;

import lanlalia.serial.LogSheetEncoder;

/**
 * Base for encoders that use the lanlalia field names and the standard document names.
 */
public abstract class DefaultEncoder implements LogSheetEncoder, DefaultSupport {
    
}
