/*
 * Writes a Document tree as lanlalia XML through StreamWriter. document wraps the root in start
 * and end document calls, node recurses into domains and records, and record writes its sent and
 * received children as empty elements. Each element's fields become attributes serialized by the
 * FieldManager factory for the field's QName. write closes the writer even on failure and rethrows
 * any exception as IOException.
 */
package lanlalia.formats.lanlalia;

import lanlalia.model.Document;
import lanlalia.model.Domain;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.Field;
import lanlalia.node.FieldManager;
import lanlalia.node.Node;
import lanlalia.support.serial.DefaultEncoder;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;

/**
 * Diese Klasse schreibt die Streams der *.xml-Protokolldateien.
 */
public final class LanlaLiaEncoder extends DefaultEncoder {

   private final StreamWriter streamWriter;
   private final FieldManager fieldManager;

   public LanlaLiaEncoder(OutputStream stream) throws IOException {
      try {
         streamWriter = new StreamWriter(stream);
      } catch (XMLStreamException ex) {
         throw new IOException(ex);
      }
      fieldManager = new FieldManager();
   }

   /**
    * {@inheritDoc }
    */
   @Override
   public void write(Document document) throws IOException {
      try {
         document(document);
      } catch (Exception ex) {
         throw new IOException(ex);
      } finally {
         streamWriter.close();
      }
   }

   private void document(Document sheet) throws Exception {
      streamWriter.writeStartDocument();
      // Puts the root element on its own line after the XML declaration.
      streamWriter.writeNewLine();
      node(sheet);
      streamWriter.writeEndDocument();
   }

   private void node(Node node) throws Exception {
      // Nodes that are neither Domain nor Record are skipped without output.
      if (node instanceof Domain) {
         domain((Domain) node);
      }
      if (node instanceof Record) {
         record((Record) node);
      }
   }

   private void domain(Domain domain) throws Exception {
      streamWriter.writeStartElement(domain.getName());
      streamWriter.writeNamespace(CALL);
      // Attributes must follow the start tag before any other output, so fields are written ahead
      // of the newline and the children.
      for (Field<?> f : domain.getFields()) {
         field(f);
      }
      streamWriter.writeNewLine();
      for (Node node : domain) {
         node(node);
      }
      streamWriter.writeEndElement();
      streamWriter.writeNewLine();
      // Flushing after each element pushes finished output to the stream as the tree is walked.
      streamWriter.flush();
   }

   private void record(Record record) throws Exception {
      streamWriter.writeStartElement(record.getName());
      streamWriter.writeNamespace(CALL);
      for (Field<?> f : record.getFields()) {
         field(f);
      }
      streamWriter.writeNewLine();
      for (Node node : record) {
         exchange(node);
      }
      streamWriter.writeEndElement();
      streamWriter.writeNewLine();
      streamWriter.flush();
   }

   private void exchange(Node node) throws Exception {
      if (node instanceof Sent) {
         sent((Sent) node);
      }
      if (node instanceof Rcvd) {
         rcvd((Rcvd) node);
      }
   }

   private void sent(Sent sent) throws Exception {
      // An empty element takes attributes but no children, so all sent fields fit in its start
      // tag.
      streamWriter.writeEmptyElement(sent.getName());
      for (Field<?> f : sent.getFields()) {
         field(f);
      }
      streamWriter.writeNewLine();
      streamWriter.flush();
   }

   private void rcvd(Rcvd rcvd) throws Exception {
      streamWriter.writeEmptyElement(rcvd.getName());
      for (Field<?> f : rcvd.getFields()) {
         field(f);
      }
      streamWriter.writeNewLine();
      streamWriter.flush();
   }

   /**
    * Relies on the factory registered for this name accepting this field's type.
    */
   private void field(Field<?> node) throws Exception {
      QName qname = node.getName();
      // The serialized string becomes the attribute value under the field's own QName, matching
      // how the decoder looks up caches by attribute name.
      String serialized = fieldManager.getFactory(qname).serialize(node);
      streamWriter.writeAttribute(qname, serialized);
   }
}
