package lanlalia.support.serial;

import lanlalia.serial.FormatException;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * Reads a text stream line by line in a named charset. It keeps the current line for column
 * slicing and for error messages.
 */
public abstract class PlainTextDecoder extends DefaultDecoder implements Closeable {

    private static final String ERR_LINE_COLUMN
            = "%s at line: %d column: %d\n%s";

    private static final String ERR_LINE
            = "%s at line: %d\n%s";

    private final LineNumberReader reader;
    private String line;

    /**
     * An unknown charset name throws UnsupportedEncodingException, which is an IOException.
     */
    public PlainTextDecoder(InputStream in, String en) throws IOException {
        this.reader = new LineNumberReader(new InputStreamReader(in, en));
    }

    @Override
    public final void close() throws IOException {
        this.reader.close();
    }

    /**
     * Returns null at end of input, and the stored line becomes null too.
     */
    protected final String readLine() throws IOException {
        if ((line = this.reader.readLine()) == null) {
            return null;
        }
        char[] val = line.toCharArray();
        int len = val.length;

        // strip trailing whitespace and control characters
        while (0 < len && val[len - 1] <= ' ') {
            len--;
        }

        if (len < val.length) {
            line = line.substring(0, len);
        }
        return line;
    }

    public final int getLineNumber() {
        return this.reader.getLineNumber();
    }

    /**
     * Returns the trimmed text from s up to e. The character at e must be a space that separates
     * columns. An e below zero or past the end takes the rest of the line, and an s at or past the
     * end gives "". For example, with "K1ABC 599", s 0 and e 5 give "K1ABC". An s greater than e
     * throws StringIndexOutOfBoundsException.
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
     * The line number comes from the reader, so it is the number of the last line read.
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

    /**
     * Column variant. The col value is printed as given and is not checked against the line.
     */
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

}
