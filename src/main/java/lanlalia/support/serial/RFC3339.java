package lanlalia.support.serial;

import lanlalia.field.Time;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reads and writes RFC 3339 date-times with their offset, e.g. "2015-06-14T09:30:00+09:00".
 * Times are written to the second in the default time zone.
 */
public final class RFC3339 {

    private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");

    public RFC3339() {
        format.setLenient(false);
    }

    public Time parse(String text) throws ParseException {
        return new Time(format.parse(text));
    }

    public String format(Time time) {
        return format.format(time.getValue());
    }
}
