/*
 * Converts one log file into another format: the FROM format decodes IN into a Document, the TO
 * format encodes that Document into OUT, and the record count is printed. Both formats are looked
 * up before any file is opened, so a bad format name exits before OUT is created or truncated.
 */
import lanlalia.model.Document;
import lanlalia.serial.LogSheetFormat;
import lanlalia.serial.LogSheetManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Converts a log sheet from one format to another:
 * java -cp target/classes example/Convert.java FROM IN TO OUT
 */
public class Convert {

    public static void main(String[] args) throws Exception {
        // A wrong argument count exits with status 2 before anything is read or written.
        if (args.length != 4) {
            System.err.println("usage: Convert FROM IN TO OUT");
            System.exit(2);
        }
        LogSheetManager manager = new LogSheetManager();
        LogSheetFormat from = format(manager, args[0]);
        LogSheetFormat to = format(manager, args[2]);
        Document doc;
        try (InputStream in = new FileInputStream(args[1])) {
            doc = from.decode(in);
        }
        try (OutputStream out = new FileOutputStream(args[3])) {
            to.encode(out, doc);
        }
        System.out.println(doc.getAllRecords().length + " records written to " + args[3]);
    }

    private static LogSheetFormat format(LogSheetManager manager, String name) {
        LogSheetFormat format = manager.getFormat(name);
        // For an unknown name, every known format name is listed, each after a space, and the run
        // exits with status 2, so the caller never gets null back.
        if (format == null) {
            StringBuilder names = new StringBuilder();
            for (LogSheetFormat f : manager.getFormats()) {
                names.append(' ').append(f.getName());
            }
            System.err.println("unknown format '" + name + "'; known:" + names);
            System.exit(2);
        }
        return format;
    }
}
