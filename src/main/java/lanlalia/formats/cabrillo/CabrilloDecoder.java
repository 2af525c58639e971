/*
 * Reads a Cabrillo log from a stream in the "sjis" charset into a Domain that holds one Record per
 * QSO line. read drives logSheet, which walks the stream in three phases: leading blank lines up
 * to a 2.0 or 3.0 start line, then the body up to the END-OF-LOG: line, then a blank tail. record
 * cuts each QSO line into column slices, and small per-field helpers store them on the Record, its
 * Sent node or its Rcvd node through the shared FieldManager. The decoder closes its stream when
 * read returns or fails.
 */
package lanlalia.formats.cabrillo;

import lanlalia.field.Time;
import lanlalia.model.Domain;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.FieldManager;
import lanlalia.support.serial.PlainTextDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CabrilloDecoder extends PlainTextDecoder implements CabrilloSupport {
    
    /**
     * Supplies the setter for each field key, and is reused for every record this decoder reads.
     */
    private final FieldManager fieldManager = new FieldManager();
    
    /**
     * Matches the 15-character QSO timestamp slice; with no zone set, SimpleDateFormat parses in
     * the JVM default time zone.
     */
    private final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HHmm");
    
    public CabrilloDecoder(final InputStream in) throws IOException {
        super(in, "sjis");
    }
    
    @Override
    public Domain read() throws IOException {
        try {
            return logSheet();
        } catch (final IOException ex) {
            throw ex;
        } catch (final Exception ex) {
            throw parseError(ex);
        } finally {
            super.close();
        }
    }
    
    private Domain logSheet() throws Exception {
        Domain domain = new Domain();
        
        // Before the start line only blank lines are allowed, and either start line ends this
        // phase; any other non-blank line is a parse error.
        String line;
        while ((line = super.readLine()) != null) {
            if (line.startsWith(HEADER2) || line.startsWith(HEADER3)) {
                break;
            } else if (!line.trim().isEmpty()) {
                throw parseError("Illegal line: " + line);
            }
        }
        
        // Header tags and every other line not starting with "QSO:" are skipped, up to the footer.
        while ((line = super.readLine()) != null && !line.startsWith(FOOTER)) {
            if (line.startsWith(QSO)) {
                domain.addChild(record(line));
            }
        }

        // The footer that ended the body loop has already been consumed here, so any remaining
        // lines must be blank. A further END-OF-LOG: line stops reading, and anything else is a
        // parse error.
        while ((line = super.readLine()) != null) {
            if (line.startsWith(FOOTER)) {
                break;
            } else if (!line.trim().isEmpty()) {
                throw parseError("Illegal line: " + line);
            }
        }
        
        return domain;
    }
    
    /**
     * Each field is taken from a fixed column range of the current line; an empty slice leaves
     * that field unset, so a record may have no Sent or no Rcvd node at all.
     */
    private Record record(String line) throws Exception {
        Record record = new Record();
        
        String freq  = substringCurrentLine( 5, 10); // 周波数
        String mode  = substringCurrentLine(11, 13); // モード
        String time  = substringCurrentLine(14, 29); // 日時
        String srst  = substringCurrentLine(44, 47); // 送信RST
        String snum  = substringCurrentLine(48, 54); // 送信シリアル番号
        String call  = substringCurrentLine(55, 68); // 相手コールサイン
        String rrst  = substringCurrentLine(69, 72); // 受信RST
        String rnum  = substringCurrentLine(73, 79); // 受信シリアル番号
        
        if (!freq.isEmpty()) {
            freq(record, freq);
        }
        if (!mode.isEmpty()) {
            mode(record, mode);
        }
        if (!time.isEmpty()) {
            time(record, time);
        }
        // srst must run before snum, because srst sets a new Sent node that snum writes into; with
        // no RST, snum makes the node. rrst and rnum work the same way.
        if (!srst.isEmpty()) {
            srst(record, srst);
        }
        if (!snum.isEmpty()) {
            snum(record, snum);
        }
        if (!call.isEmpty()) {
            call(record, call);
        }
        if (!rrst.isEmpty()) {
            rrst(record, rrst);
        }
        if (!rnum.isEmpty()) {
            rnum(record, rnum);
        }
        
        return record;
    }
    
    private void freq(Record record, String freq) throws Exception {
        fieldManager.getCache(FREQ).set(record, freq);
    }
    
    private void mode(Record record, String mode) throws Exception {
        fieldManager.getCache(MODE).set(record, mode);
    }

    /**
     * A slice that does not match the pattern throws ParseException, which read turns into a parse
     * error for the whole log rather than skipping the record.
     */
    private void time(Record record, String time) throws Exception {
        Date date = format.parse(time);
        record.setField(Time.class, new Time(date));
    }
    
    private void srst(Record record, String srst) throws Exception {
        Sent sentNode = new Sent();
        fieldManager.getCache(RST).set(sentNode, srst);
        record.setSent(sentNode);
    }

    private void snum(Record record, String snum) throws Exception {
        if (record.getSent() == null) {
            record.setSent(new Sent());
        }
        fieldManager.getCache(SERIAL).set(record.getSent(), snum);
    }
    
    private void call(Record record, String call) throws Exception {
        fieldManager.getCache(CALL).set(record, call);
    }
    
    private void rrst(Record record, String rrst) throws Exception {
        Rcvd rcvdNode = new Rcvd();
        fieldManager.getCache(RST).set(rcvdNode, rrst);
        record.setRcvd(rcvdNode);
    }

    private void rnum(Record record, String rnum) throws Exception {
        if (record.getRcvd() == null) {
            record.setRcvd(new Rcvd());
        }
        fieldManager.getCache(SERIAL).set(record.getRcvd(), rnum);
    }
}
