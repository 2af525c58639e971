/*
 * Finds LogSheetFormat implementations through Java's ServiceLoader, using either a supplied class
 * loader or the one that loaded this class. A caller can list every format found or look one up by
 * its name.
 */
package lanlalia.serial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

public final class LogSheetManager {

    /**
     * One loader is kept for the manager's lifetime, so providers it has already created are
     * cached and reused by later calls to getFormats and getFormat.
     */
    private final ServiceLoader<LogSheetFormat> loader;

    public LogSheetManager() {
        this(LogSheetManager.class.getClassLoader());
    }

    public LogSheetManager(ClassLoader cl) {
        loader = ServiceLoader.load(LogSheetFormat.class, cl);
    }

    public List<LogSheetFormat> getFormats() {
        List<LogSheetFormat> list = new ArrayList<>();
        for (LogSheetFormat f : loader) {
            list.add(f);
        }
        // The copy is read-only; callers cannot add formats through it.
        return Collections.unmodifiableList(list);
    }
    
    /**
     * Returns the first provider whose getName equals name, in the loader's order, or null when
     * none does.
     */
    public LogSheetFormat getFormat(String name) {
        for (LogSheetFormat format : loader) {
            if(format.getName().equals(name)){
                return format;
            }
        }
        return null;
    }
}
