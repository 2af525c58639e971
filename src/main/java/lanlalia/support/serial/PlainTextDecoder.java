/*
 * Decodes line-oriented text in a named charset into a Domain of Records. Subclasses call
 * readRecords with a Callable that cuts columns out of the current line with substringCurrentLine
 * and stores them with field, band and exchange. readLine keeps the current line in shared state,
 * which both the column reader and the error messages read.
 */
package lanlalia.support.serial;

import lanlalia.model.Domain;
import lanlalia.model.Exchange;
import lanlalia.model.Record;
import lanlalia.node.ElementNode;
import lanlalia.node.FieldManager;
import lanlalia.serial.FormatException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.concurrent.Callable;

import javax.xml.namespace.QName;

public abstract class PlainTextDecoder extends DefaultDecoder implements Closeable {

    /**
     * Arguments in order are the message, line number and column, then the offending line's text
     * on a line of its own.
     */
    private static final String ERR_LINE_COLUMN
            = "%s at line: %d column: %d\n%s";

    private static final String ERR_LINE
            = "%s at line: %d\n%s";

    /**
     * Matches a blank line, for readRecords to pass over.
     */
    protected static final String BLANK = "\\s*";

    /**
     * One FieldManager per decoder supplies, for each field name, the setter that field uses.
     */
    private final FieldManager fieldManager = new FieldManager();
    private final LineNumberReader reader;
    /**
     * Holds the line last returned by readLine, or null once input ends.
     */
    private String line;

    /**
     * en is a charset name; an unknown name makes InputStreamReader throw
     * UnsupportedEncodingException, which is an IOException.
     */
    public PlainTextDecoder(InputStream in, String en) throws IOException {
        this.reader = new LineNumberReader(new InputStreamReader(in, en));
    }

    @Override
    public final void close() throws IOException {
        this.reader.close();
    }

    protected final String readLine() throws IOException {
        // At end of input the shared line becomes null, so callers must stop here.
        if ((line = this.reader.readLine()) == null) {
            return null;
        }
        char[] val = line.toCharArray();
        int len = val.length;

        // strip trailing whitespace and control characters
        while (0 < len && val[len - 1] <= ' ') {
            len--;
        }

        // A new string is made only when something was stripped.
        if (len < val.length) {
            line = line.substring(0, len);
        }
        return line;
    }

    /**
     * LineNumberReader counts the lines read so far, so this is the number of the current line,
     * starting at 1.
     */
    public final int getLineNumber() {
        return this.reader.getLineNumber();
    }

    /**
     * Takes columns s (inclusive) to e (exclusive). The character at e must be a space that
     * separates columns. With "JA1ABC 599", (0, 6) gives "JA1ABC", while (0, 3) fails on 'A' at
     * column 3. When e is negative or past the end, the rest of the line is taken, and a line
     * shorter than s gives "".
     */
    protected String substringCurrentLine(
            int s, int e) throws Exception {

        if (this.line.length() <= s) {
            return "";
        } else if (0 <= e && e < this.line.length()) {
            char last = this.line.charAt(e);
            if (last == ' ') {
                return this.line.substring(s, e).trim();
            } else {
                throw parseError(e, "illegal character '" + last + "'");
            }
        }
        return this.line.substring(s).trim();
    }

    /**
     * The parseError variants return the exception rather than throw it, so callers write "throw
     * parseError(...)".
     */
    protected final FormatException parseError(Throwable cause) {
        int ln = this.reader.getLineNumber();
        String msg = String.format(
                ERR_LINE,
                cause.getMessage(),
                ln,
                this.line);
        return new FormatException(msg, cause);
    }

    protected final FormatException parseError(String message) {
        String msg = String.format(
                ERR_LINE,
                message,
                getLineNumber(),
                this.line);
        return new FormatException(msg);
    }

    protected final FormatException parseError(
            int col,
            Throwable cause) {
        String causemsg = cause.getMessage();
        int ln = this.reader.getLineNumber();
        String msg = String.format(
                ERR_LINE_COLUMN,
                causemsg,
                ln,
                col,
                this.line);
        return new FormatException(msg, cause);
    }

    protected final FormatException parseError(
            int col,
            String message) {
        int ln = this.reader.getLineNumber();
        String msg = String.format(
                ERR_LINE_COLUMN,
                message,
                ln,
                col,
                this.line);
        return new FormatException(msg);
    }

    /**
     * Checks that the input starts with the header lines, then reads each later line that does not
     * match skip as a record through record, which reads the current line. Any failure
     * but an IOException is reported through parseError, and the stream is closed.
     */
    protected final Domain readRecords(
            Callable<Record> record, String skip, String... header) throws IOException {
        try {
            for (String h : header) {
                // Header lines are compared after trailing whitespace is stripped, so a header
                // string must have none to match. End of input gives null and also fails.
                if (!h.equals(readLine())) {
                    throw parseError("Illegal header");
                }
            }
            Domain domain = new Domain();
            String line;
            while ((line = readLine()) != null) {
                // String.matches must match the whole line, and BLANK then skips empty lines.
                if (!line.matches(skip)) {
                    // The Callable reads the shared line just set by readLine; the local variable
                    // here only drives the loop.
                    domain.addChild(record.call());
                }
            }
            return domain;
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw parseError(ex);
        } finally {
            // The reader is closed even on success, so each decoder can read only once.
            close();
        }
    }

    /**
     * Sets the field of that name from the text on the node; an empty text leaves it unset.
     */
    protected final void field(ElementNode node, QName name, String text) throws Exception {
        if (!text.isEmpty()) {
            fieldManager.getCache(name).set(node, text);
        }
    }

    /**
     * Sets the band from its text in MHz, e.g. "3.5" gives 3500 kHz.
     */
    protected final void band(ElementNode node, String mhz) throws Exception {
        if (!mhz.isEmpty()) {
            // "14" gives 14000. Math.round absorbs binary fraction error in the product and gives
            // the whole kHz that BandFactory's parseInt needs. Text that is not a number throws
            // NumberFormatException.
            field(node, BAND, String.valueOf(Math.round(Double.parseDouble(mhz) * 1000)));
        }
    }

    /**
     * Reads RST and serial with a space between, e.g. "599 100", into the exchange. An empty text
     * gives null.
     */
    protected final <E extends Exchange> E exchange(E exchange, String text) throws Exception {
        if (text.isEmpty()) {
            return null;
        }
        // Splits on runs of spaces at most once: "599  100" gives "599" and "100", "599" alone
        // leaves the serial empty, and "599 100 X" gives the serial "100 X".
        String[] s = text.split(" +", 2);
        return exchange(exchange, s[0], (s.length > 1) ? s[1] : "");
    }

    /**
     * Unlike the one-text form, this returns the exchange even when both texts are empty; each
     * empty text leaves its field unset.
     */
    protected final <E extends Exchange> E exchange(
            E exchange, String rst, String serial) throws Exception {
        field(exchange, RST, rst);
        field(exchange, SERIAL, serial);
        return exchange;
    }

}
