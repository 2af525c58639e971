/*
 * Describes the zLog DOS-compatible text format, registered as "zlog.txt" with the .txt extension
 * and text/plain. Its decoder and encoder factories are marked deprecated.
 */
package lanlalia.formats.zlog.txt;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZLogFormat
extends LogSheetFormat
implements ZLogSupport {

	public ZLogFormat() {
		super("zlog.txt");
	}

	@Override
	public List<String> getExtensions() {
		return Collections.unmodifiableList( Arrays.asList("txt") );
	}

	@Override
	public List<String> getMimeTypes() {
		return Collections.unmodifiableList( Arrays.asList("text/plain") );
	}

	@Override
	public String getDescription() {
		return "zlog DOS compatible text format";
	}

	/**
	 * Without an import, this resolves to the ZLogDecoder in this txt package, not the binary one.
	 */
	@Override
	@Deprecated
	public LogSheetDecoder createDecoder(InputStream in)
	throws IOException {
		return new ZLogDecoder(in);
	}

	@Override
	@Deprecated
	public LogSheetEncoder createEncoder(OutputStream out)
	throws IOException {
		return new ZLogEncoder(out);
	}
}
