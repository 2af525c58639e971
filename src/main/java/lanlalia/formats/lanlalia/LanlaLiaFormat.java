package lanlalia.formats.lanlalia;

import lanlalia.serial.LogSheetDecoder;
import lanlalia.serial.LogSheetEncoder;
import lanlalia.serial.LogSheetFormat;
import lanlalia.support.serial.DefaultSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Diese {@code LogSheetFormat}-Implementierung kapselt das XML-Format von
 * lanlalia.
 * Der Dekoder liest dazu im Stax-Format in einem Durchlauf die Datei, wobei
 * die Tag-Felder in den Knoten mit dem caching-Mechanismus geladen werden.
 */
public final class LanlaLiaFormat extends LogSheetFormat implements
		DefaultSupport {

	public LanlaLiaFormat() {
		super("lanlalia");
	}

	@Override
	public List<String> getExtensions() {
		// Files ending in either "xml" or "lanlalia" map to this format. The returned list cannot be
		// modified.
		return Collections.unmodifiableList(Arrays.asList("xml", "lanlalia"));
	}

	@Override
	public List<String> getMimeTypes() {
		return Collections.unmodifiableList(Arrays.asList("text/xml"));
	}

	@Override
	public String getDescription() {
		return "standard xlog format";
	}

	@Override
	public LogSheetDecoder createDecoder(InputStream in) throws IOException {
		// Each call binds a new decoder to the given stream. Because read closes that stream,
		// every decoder is single-use.
		return new LanlaLiaDecoder(in);
	}

	@Override
	public LogSheetEncoder createEncoder(OutputStream out) throws IOException {
		// Likewise, the encoder closes its stream after one write.
		return new LanlaLiaEncoder(out);
	}

}
