/*
 * Describes the CTESTWIN text format under the name "ctestwin", matched by the "txt" extension and
 * "text/plain" MIME type, and creates a CTestDecoder or CTestEncoder around the stream given for
 * each read or write. It implements CTestSupport so the shared header constants are in scope.
 */
package lanlalia.formats.ctestwin;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CTestFormat extends LogSheetFormat implements CTestSupport {

	public CTestFormat() {
		super("ctestwin");
	}

	@Override
	public List<String> getExtensions() {
		return Collections.unmodifiableList(Arrays.asList("txt"));
	}

	@Override
	public List<String> getMimeTypes() {
		return Collections.unmodifiableList(Arrays.asList("text/plain"));
	}

	@Override
	public String getDescription() {
		return "CTESTWIN text format";
	}

	@Override
	public LogSheetDecoder createDecoder(InputStream in) throws IOException {
		return new CTestDecoder(in);
	}

	@Override
	public LogSheetEncoder createEncoder(OutputStream out) throws IOException {
		return new CTestEncoder(out);
	}

}
