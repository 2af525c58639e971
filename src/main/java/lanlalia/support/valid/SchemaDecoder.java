/*
 * Builds a tree of schema objects from an XML stream read through EventReader, by recursive
 * descent: a document element holds field, exchange and nested document elements, an exchange
 * holds only fields, and a field must be empty. Each element takes its target name from its name
 * attribute, and a sibling of the same kind with an equal target is rejected with the element's
 * location. decode closes the reader whether parsing succeeds or fails and rethrows any failure as
 * IOException, so each decoder can decode once.
 */
package lanlalia.support.valid;

import lanlalia.formats.lanlalia.EventReader;
import lanlalia.model.Schema;
import lanlalia.support.valid.SchemaImpl.DocumentSchema;
import lanlalia.support.valid.SchemaImpl.ExchangeSchema;
import lanlalia.support.valid.SchemaImpl.FieldSchema;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

public final class SchemaDecoder implements SchemaSupport {

	public SchemaDecoder(InputStream stream) throws IOException {
		try {
			eventReader = new EventReader(stream);
		} catch (Exception ex) {
			throw new IOException(ex);
		}
	}

	private final EventReader eventReader;

	/**
	 * A null from toplevel, when the stream does not open with a document element, is returned as
	 * is rather than raised.
	 */
	public final Schema decode() throws IOException {
		try {
			return toplevel();
		} catch (Exception ex) {
			throw new IOException(ex);
		} finally {
			eventReader.close();
		}
	}

	private Schema toplevel() throws Exception {
		final StartElement e = eventReader.checkNextIs(DOCUMENT);
		return (e != null) ? document(e) : null;
	}

	private DocumentSchema document(StartElement e) throws Exception {
		final DocumentSchema schema = new DocumentSchema(checkNodeName(e));

		// Each pass reads the next schema element, and a null from the reader ends the document's
		// children. A child whose target repeats one of its own kind falls through to the
		// duplicate error.
		LOOP: for (StartElement tag = e;;) {
			tag = eventReader.checkNextIs(SCHEMAS);

			if (tag == null) {
				break LOOP;

			} else if (tag.getName().equals(FIELD)) {

				final FieldSchema child = field(tag);
				if (schema.canAdd(child)) {
					schema.addChild(child);
					continue LOOP;
				}

			} else if (tag.getName().equals(EXCHANGE)) {

				final ExchangeSchema child = exchange(tag);
				if (schema.canAdd(child)) {
					schema.addChild(child);
					continue LOOP;
				}

			} else {

				final DocumentSchema child = document(tag);
				if (schema.canAdd(child)) {
					schema.addChild(child);
					continue LOOP;
				}
			}

			final String msg = "'" + tag.getName() + "' is duplicate";
			throw new XMLStreamException(msg, tag.getLocation());
		}

		return schema;
	}

	private ExchangeSchema exchange(StartElement e) throws Exception {
		final ExchangeSchema schema = new ExchangeSchema(checkNodeName(e));

		LOOP: for (StartElement tag = e;;) {
			tag = eventReader.checkNextIs(FIELD);

			if (tag == null) {
				break LOOP;

			} else {
				final FieldSchema child = field(tag);

				if (schema.canAdd(child)) {
					schema.addChild(child);

				} else {
					final String msg = "'" + tag.getName() + "' is duplicate";
					throw new XMLStreamException(msg, tag.getLocation());
				}
			}
		}

		return schema;
	}

	private FieldSchema field(StartElement e) throws Exception {
		final FieldSchema schema = new FieldSchema(checkNodeName(e));

		// A field may have no content, so its start tag must be followed by its end tag.
		eventReader.checkNextIsEndElement();

		return schema;
	}

	/**
	 * Text before the first colon is a prefix resolved against the element's in-scope namespaces.
	 * For example "a:b" gives prefix "a", local name "b" and the URI bound to "a". Text without a
	 * colon becomes a QName with no namespace.
	 */
	private QName checkNodeName(StartElement e) throws Exception {
		final NamespaceContext context = e.getNamespaceContext();
		final Attribute attribute = e.getAttributeByName(NAME);

		if (attribute != null) {
			final String name = attribute.getValue();
			final int delim = name.indexOf(':');

			if (delim >= 0) {
				final String prefix = name.substring(0, delim);
				final String localName = name.substring(delim + 1);
				final String namespaceUri = context.getNamespaceURI(prefix);

				return new QName(namespaceUri, localName, prefix);
			} else {
				return new QName(name);
			}
		} else {
			final String msg = "node name is not specified";
			throw new XMLStreamException(msg, e.getLocation());
		}
	}
}
