package lanlalia.formats.lanlalia;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Thin StAX wrapper that writes UTF-8 XML, the writing twin of EventReader.
 */
public final class StreamWriter {

	private static final String UTF8 = "utf-8";

	private final XMLStreamWriter streamWriter;
	private final OutputStream outputResource;

	public StreamWriter(OutputStream stream) throws XMLStreamException {
		streamWriter = XMLOutputFactory.newInstance().createXMLStreamWriter(stream, UTF8);
		outputResource = stream;
	}

	/**
	 * Closing a StAX writer does not close its output, so the stream is closed here as well,
	 * even when the writer's close fails.
	 */
	public void close() throws IOException {
		try {
			streamWriter.close();
		} catch (XMLStreamException ex) {
			throw new IOException(ex);
		} finally {
			outputResource.close();
		}
	}

	public void flush() throws XMLStreamException {
		streamWriter.flush();
	}

	public void writeStartDocument() throws XMLStreamException {
		streamWriter.writeStartDocument(UTF8, "1.0");
	}

	public void writeEndDocument() throws XMLStreamException {
		streamWriter.writeEndDocument();
	}

	public void writeStartElement(QName name) throws XMLStreamException {
		streamWriter.writeStartElement(name.getPrefix(), name.getLocalPart(), name.getNamespaceURI());
	}

	public void writeEmptyElement(QName name) throws XMLStreamException {
		streamWriter.writeEmptyElement(name.getPrefix(), name.getLocalPart(), name.getNamespaceURI());
	}

	public void writeEndElement() throws XMLStreamException {
		streamWriter.writeEndElement();
	}

	/**
	 * Declares the prefix and namespace of the name on the open element.
	 */
	public void writeNamespace(QName name) throws XMLStreamException {
		streamWriter.writeNamespace(name.getPrefix(), name.getNamespaceURI());
	}

	public void writeAttribute(QName name, String value) throws XMLStreamException {
		streamWriter.writeAttribute(
				name.getPrefix(), name.getNamespaceURI(), name.getLocalPart(), value);
	}

	public void writeNewLine() throws XMLStreamException {
		streamWriter.writeCharacters("\n");
	}
}
