/*
 * Decodes small schemas from XML. A log that uses only the fields a schema lists must pass
 * validation, and one with an unlisted field must fail. Decoding must fail for a duplicated field
 * entry and for a field entry with no name.
 */
package lanlalia.support.valid;

import static lanlalia.Logs.record;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanlalia.field.Call;
import lanlalia.field.Mode;
import lanlalia.model.Domain;
import lanlalia.model.Record;
import lanlalia.model.Schema;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class SchemaDecoderTest {

	/**
	 * HEAD opens a domain document with a nested record document, and TAIL closes both, so any
	 * fragment placed between them describes a record.
	 */
	private static final String HEAD = "<schema:document xmlns:schema='schema.lanlalia.org'"
			+ " xmlns:lanlalia='lanlalia.org' name='domain'><schema:document name='record'>";
	private static final String TAIL = "</schema:document></schema:document>";
	/**
	 * A record may hold a call plus sent and rcvd exchanges, and each exchange may hold an RST and
	 * a serial.
	 */
	private static final String EXCHANGES = "<schema:field name='lanlalia:call'/>"
			+ "<schema:exchange name='sent'><schema:field name='lanlalia:rst'/>"
			+ "<schema:field name='lanlalia:serial'/></schema:exchange>"
			+ "<schema:exchange name='rcvd'><schema:field name='lanlalia:rst'/>"
			+ "<schema:field name='lanlalia:serial'/></schema:exchange>";

	@Test
	void acceptsOnlyTheFieldsItNames() throws Exception {
		Schema schema = decode(HEAD + EXCHANGES + TAIL);

		Domain log = new Domain();
		log.addChild(record(599, "001", 579, "123", new Call("JA1ABC")));
		assertTrue(schema.validate(log));

		Record extra = record(599, "002", 579, "124", new Call("JA2XYZ"));
		log.addChild(extra);
		// Mode is not listed under sent, so this one field makes the whole log invalid, even
		// though the first record still matches.
		extra.getSent().setField(Mode.class, new Mode("CW"));
		assertFalse(schema.validate(log));
	}

	@Test
	void duplicateOrUnnamedEntriesFail() {
		String twice = "<schema:field name='lanlalia:call'/><schema:field name='lanlalia:call'/>";
		assertThrows(IOException.class, () -> decode(HEAD + twice + TAIL));
		// A field entry with no name attribute.
		assertThrows(IOException.class, () -> decode(HEAD + "<schema:field/>" + TAIL));
	}

	private static Schema decode(String xml) throws IOException {
		byte[] data = xml.getBytes(StandardCharsets.UTF_8);
		return new SchemaDecoder(new ByteArrayInputStream(data)).decode();
	}
}
