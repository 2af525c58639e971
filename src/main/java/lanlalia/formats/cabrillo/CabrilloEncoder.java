package lanlalia.formats.cabrillo;

import lanlalia.field.Call;
import lanlalia.field.Freq;
import lanlalia.field.Mode;
import lanlalia.field.RST;
import lanlalia.field.Serial;
import lanlalia.field.Time;
import lanlalia.model.Document;
import lanlalia.model.Record;
import lanlalia.support.serial.PlainTextEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CabrilloEncoder extends PlainTextEncoder implements CabrilloSupport {
    
    private final Calendar calendar = GregorianCalendar.getInstance();
    
    public CabrilloEncoder(final OutputStream out) throws IOException {
        // Same charset as the decoder's "sjis", so output round-trips.
        super(out, "SJIS");
    }
    
    @Override
    public void write(final Document document) throws IOException {
        // Always writes the 3.0 start line with no header tags, then closes the stream after the
        // footer, or after a failure.
        try {
            Record[] records = document.getAllRecords();
            println(HEADER3);
            for (Record r : records) {
                record(r);
            }
            println(FOOTER);
        } finally {
            super.close();
        }
    }
    
    private void record(final Record record) throws IOException {
        print(QSO + " ");
        
        // Widths match the decoder offsets: 5, 2, 15, 13, 3, 6, 13, 3, 6.
        print( 5, record.getField(Freq.class));
        print(' '); // The frequency in kilohertz
        print( 2, record.getField(Mode.class));
        print(' '); // Mode
        time(     record.getField(Time.class));
        print(' '); // Date/time of the QSO(yyyy-mm-dd HHmm)
        // Blank filler keeps the following columns at the offsets the decoder expects.
        print(13, " ");
        print(' '); // Sent call sign (left blank)
        print( 3, record.getSentField(RST.class));
        print(' '); // Sent RST
        print( 6, record.getSentField(Serial.class));
        print(' '); // Sent serial number or other exchange info
        print(13, record.getField(Call.class));
        print(' '); // Contacted station's call sign
        print( 3, record.getRcvdField(RST.class));
        print(' '); // Received RST
        print( 6, record.getRcvdField(Serial.class));
        print(' '); // Received serial number or other exchange info
        print(' '); // Transmitter ID (left blank)
        println();
    }
    
    private void time(final Time date) throws IOException {
        if (date != null) {
            // Uses the default time zone, as the decoder's parser does. Seconds are dropped.
            calendar.setTime(date.getValue());
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, so June (5) prints as 06.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            printf("%4d-%02d-%02d %02d%02d", year, month, day, hour, minute);
        } else {
            // same width as "yyyy-MM-dd HHmm"
            printSpace(15);
        }
    }
}
