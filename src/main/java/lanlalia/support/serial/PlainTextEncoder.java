package lanlalia.support.serial;

import lanlalia.field.Band;
import lanlalia.field.RST;
import lanlalia.field.Serial;
import lanlalia.field.Time;
import lanlalia.model.Exchange;
import lanlalia.node.Field;
import lanlalia.serial.FormatException;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Arrays;

/**
 * Writes fixed-width text columns in a named charset. PrintStream never throws on write errors; it
 * only records them for checkError, and close reports them. Autoflush flushes on println.
 */
public abstract class PlainTextEncoder extends DefaultEncoder implements Closeable {

    private static final String TOOLONG
            = "'%s' is too long. Shorten '%s'";

    private final PrintStream stream;

    /**
     * An unknown charset name throws UnsupportedEncodingException, which is an IOException.
     */
    public PlainTextEncoder(OutputStream out, String en) throws IOException {
        this.stream = new PrintStream(out, true, en);
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
        if (this.stream.checkError()) {
            throw new IOException("Could not write the log sheet");
        }
    }

    protected final void print(char ch) throws IOException {
        this.stream.append(ch);
    }

    protected final void print(String s) throws IOException {
        this.stream.print(s);
    }

    protected final void println() throws IOException {
        this.stream.println();
    }

    protected final void println(String s) throws IOException {
        this.stream.println(s);
    }

    /**
     * A negative len throws NegativeArraySizeException, and zero prints nothing.
     */
    protected final void printSpace(int len) throws IOException {
        char[] arr = new char[len];
        Arrays.fill(arr, ' ');
        stream.print(arr);
    }

    protected final void printf(String f, Object... args) throws IOException {
        this.stream.printf(f, args);
    }

    // prints s left-aligned and space-padded to exactly len characters
    protected final void print(int len, String s) throws IOException {
        // A null s prints as len spaces.
        s = (s != null) ? s : "";

        // For example, with len 5, "AB" prints "AB   ". "ABCDEFG" throws, and the message shows it
        // cut to "ABCDE". Nothing is printed when it throws.
        char[] buf = Arrays.copyOf(s.toCharArray(), len);
        if (s.length() <= len) {
            Arrays.fill(buf, s.length(), len, ' ');
            this.stream.print(buf);
        } else {
            throw new FormatException(String.format(TOOLONG, s, new String(buf)));
        }
    }

    /**
     * A null field prints blank, but a field with a null value prints the word null.
     */
    protected final void print(int len, Field<?> f) throws IOException {
        print(len, (f != null ? String.valueOf(f.getValue()) : ""));
    }

    /**
     * A null time prints as len spaces.
     */
    protected final void print(int len, DateFormat format, Time time) throws IOException {
        print(len, (time != null ? format.format(time.getValue()) : ""));
    }

    /**
     * Prints the exchange's RST and serial with one space between, e.g. "599 100".
     */
    protected final void print(int len, Exchange exchange) throws IOException {
        Field<?> rst = (exchange != null) ? exchange.getField(RST.class) : null;
        Field<?> serial = (exchange != null) ? exchange.getField(Serial.class) : null;
        print(len, ((rst != null ? rst.getValue() + " " : "")
                + (serial != null ? serial.getValue() : "")).trim());
    }

    /**
     * Returns the band in MHz.
     */
    protected final String mhz(final Band band) {

        // Band values are in kHz; a null band becomes 0 and gives "".
        final int kHz = (band != null) ? band.getValue().intValue() : 0;
        final int MHz = kHz / 1000;

        // Whole MHz gives an integer (7000 gives "7"), anything else a decimal (3500 gives "3.5").
        if (kHz == MHz * 1000) {
            return (MHz > 0) ? String.valueOf(MHz) : "";
        } else {
            return String.valueOf(kHz / 1000.0);
        }
    }

}
