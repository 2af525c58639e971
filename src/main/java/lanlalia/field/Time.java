/*
 * Holds the contact's date and time as a field node under the TIME key; the no-argument
 * constructor stamps the current moment.
 */
package lanlalia.field;

import lanlalia.node.FieldNode;
import lanlalia.support.serial.DefaultSupport;

import java.util.Date;

/**
 * 交信の日時を表す。
 */
public final class Time extends FieldNode<Date> {
    
    private final Date time;

    public Time() {
        this(new Date());
    }
    
    public Time(final Date time) {
        super(DefaultSupport.TIME);
        this.time = time;
    }
    
    @Override
    public final Date getValue() {
        return time;
    }
}
