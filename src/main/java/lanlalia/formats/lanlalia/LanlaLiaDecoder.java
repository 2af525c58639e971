/*
 * Rebuilds a Document tree from lanlalia XML in one recursive pass over the event reader. document
 * reads the next accepted tag and hands record elements to record and every other accepted name to
 * domain. Both loop until checkNextIs returns null, which means their own end tag was consumed.
 * Record children are sent or received empty elements, each closed by checkNextIsEndElement.
 */
package lanlalia.formats.lanlalia;

import lanlalia.model.Document;
import lanlalia.model.Domain;
import lanlalia.model.Rcvd;
import lanlalia.model.Record;
import lanlalia.model.Sent;
import lanlalia.node.ElementNode;
import lanlalia.node.FieldManager;
import lanlalia.serial.FormatException;
import lanlalia.support.serial.DefaultDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;

/**
 * Diese Klasse ließt die Streams der *.xml-Protokolldateien.
 */
public final class LanlaLiaDecoder extends DefaultDecoder {

   private final EventReader eventReader;
   private final FieldManager fieldManager;

   public LanlaLiaDecoder(InputStream stream) throws IOException {
      try {
         eventReader = new EventReader(stream);
      } catch (XMLStreamException ex) {
         throw new FormatException(ex);
      }
      fieldManager = new FieldManager();
   }

   @Override
   public Document read() throws IOException {
      try {
         return document();
      } catch (Exception ex) {
         throw new IOException(ex);
      } finally {
         eventReader.close();
      }
   }

   private Document document() throws Exception {
      StartElement e = eventReader.checkNextIs(DOCUMENTS);
      if (e == null) {
         return null;
      }
      if (e.getName().equals(RECORD)) {
         return record(new Record(), e);
      }
      return domain(new Domain(), e);
   }

   private Domain domain(Domain d, StartElement e) throws Exception {
      while (eventReader.hasNext()) {
         Document child = document();
         if (child == null) {
            break;
         }
         d.addChild(child);
      }
      // Attributes are applied after the children are read, because the saved StartElement still
      // holds them.
      fields(d, e);
      return d;
   }

   private Record record(Record r, StartElement e) throws Exception {
      while (eventReader.hasNext()) {
         StartElement tag = eventReader.checkNextIs(EXCHANGES);
         if (tag == null) {
            break;
         }
         if (tag.getName().equals(SENT)) {
            r.setSent(sent(tag));
         } else {
            // Any other accepted exchange name is treated as received.
            r.setRcvd(rcvd(tag));
         }
      }
      fields(r, e);
      return r;
   }

   private Sent sent(StartElement e) throws Exception {
      Sent sent = new Sent();
      fields(sent, e);
      eventReader.checkNextIsEndElement();
      return sent;
   }

   private Rcvd rcvd(StartElement e) throws Exception {
      Rcvd rcvd = new Rcvd();
      fields(rcvd, e);
      eventReader.checkNextIsEndElement();
      return rcvd;
   }

   private void fields(ElementNode n, StartElement e) throws Exception {
      Iterator<?> iterator = e.getAttributes();
      while (iterator.hasNext()) {
         Attribute at = (Attribute) iterator.next();
         // Each attribute is set on the node through the cache FieldManager holds for that
         // attribute's QName.
         fieldManager.getCache(at.getName()).set(n, at.getValue());
      }
   }
}
