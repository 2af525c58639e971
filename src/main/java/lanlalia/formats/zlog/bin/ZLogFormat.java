/*
 * Registers the zLog binary format under the name "zlog.bin", with the .zlo extension and a
 * generic octet-stream MIME type. It builds a ZLogDecoder or ZLogEncoder around a given stream,
 * and each of these closes that stream when it finishes.
 */
package lanlalia.formats.zlog.bin;

import lanlalia.formats.zlog.all.ZLogSupport;
import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZLogFormat
extends LogSheetFormat
implements ZLogSupport {

	public ZLogFormat() {
		super("zlog.bin");
	}

	@Override
	public List<String> getExtensions() {
		// Wrapped as unmodifiable, so callers cannot change the format's extension list.
		return Collections.unmodifiableList( Arrays.asList("zlo") );
	}

	@Override
	public List<String> getMimeTypes() {
		return Collections.unmodifiableList( Arrays.asList("application/octet-stream") );
	}

	@Override
	public String getDescription() {
		return "zlog binary file format";
	}

	@Override
	public LogSheetDecoder createDecoder(InputStream in) {
		return new ZLogDecoder(in);
	}

	@Override
	public LogSheetEncoder createEncoder(OutputStream out) {
		return new ZLogEncoder(out);
	}
}
