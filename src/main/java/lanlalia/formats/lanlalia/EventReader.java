/*
 * Wraps a StAX event reader over a UTF-8 stream so decoders can demand the next tag by name.
 * checkNextIs returns the matching start element, or null on an end tag, and checkNextIsEndElement
 * expects a closing tag. Any other tag raises an XMLStreamException carrying its location, and
 * close ends both the reader and the stream.
 */
package lanlalia.formats.lanlalia;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

public final class EventReader {

	private static final String UTF8 = "utf-8";

	private final XMLEventReader eventReader;
	/**
	 * Kept because closing an XMLEventReader does not close its underlying source.
	 */
	private final InputStream inputResource;

	public EventReader(InputStream stream) throws XMLStreamException {
		XMLInputFactory fac = XMLInputFactory.newInstance();
		// external entities are never resolved
		fac.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		eventReader = fac.createXMLEventReader(stream, UTF8);
		inputResource = stream;
	}

	public void close() throws IOException {
		try {
			eventReader.close();
		} catch (XMLStreamException ex) {
			throw new IOException(ex);
		} finally {
			inputResource.close();
		}
	}

	public boolean hasNext() throws XMLStreamException {
		return eventReader.hasNext();
	}

	public StartElement checkNextIs(QName... names) throws XMLStreamException {
		XMLEvent e = eventReader.nextTag();
		if (!e.isStartElement()) {
			// An end tag here tells the caller its parent element is finished, and that end tag
			// has already been consumed.
			return null;
		}
		StartElement se = e.asStartElement();
		QName name = se.getName();
		for (QName qn : names) {
			if (name.equals(qn)) {
				return se;
			}
		}
		String msg = String.format("illegal tag '%s'", se.getName());
		throw new XMLStreamException(msg, se.getLocation());
	}

	public EndElement checkNextIsEndElement() throws XMLStreamException {
		XMLEvent e = eventReader.nextTag();
		if (e.isEndElement()) {
			return e.asEndElement();
		}
		// nextTag yields only start or end elements, so anything reaching here is a start tag.
		StartElement se = e.asStartElement();
		String msg = String.format("illegal tag '%s'", se.getName());
		throw new XMLStreamException(msg, se.getLocation());
	}
}
