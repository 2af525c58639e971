/*
 * Schema nodes that each check one kind of model node by its name. The name given to Schema is the
 * kind constant, and the target is the QName that a matching model node must carry. validate walks
 * the model tree and the schema tree together: the node must match this schema, and each of its
 * children must be matched and validated by some child schema. The canAdd checks keep at most one
 * child schema per kind and target, while a field and an exchange may share a target.
 */
package lanlalia.support.valid;

import lanlalia.model.Document;
import lanlalia.model.Exchange;
import lanlalia.model.Schema;
import lanlalia.node.Field;
import lanlalia.node.Node;

import javax.xml.namespace.QName;

abstract class SchemaImpl extends Schema implements SchemaSupport {

	public SchemaImpl(QName name, QName target) {
		super(name);

		targetName = target;
	}

	private final QName targetName;

	public final QName getTargetName() {
		return targetName;
	}

	protected final void addChild(DocumentSchema c) {
		super.addChild(c);
	}

	protected final void addChild(ExchangeSchema c) {
		super.addChild(c);
	}

	protected final void addChild(FieldSchema c) {
		super.addChild(c);
	}

	/**
	 * A clash counts only against children of the same kind, compared by target name.
	 */
	public final boolean canAdd(DocumentSchema ds) {
		for (Node c : this) {
			if (c instanceof DocumentSchema) {
				final DocumentSchema d = (DocumentSchema)c;

				if (ds.hasSameTarget(d)) {
					return false;
				}
			}
		}

		return true;
	}

	public final boolean canAdd(ExchangeSchema es) {
		for (Node c : this) {
			if (c instanceof ExchangeSchema) {
				final ExchangeSchema e = (ExchangeSchema)c;

				if (es.hasSameTarget(e)) {
					return false;
				}
			}
		}

		return true;
	}

	public final boolean canAdd(FieldSchema fs) {
		for (Node c : this) {
			if (c instanceof FieldSchema) {
				final FieldSchema f = (FieldSchema)c;

				if (fs.hasSameTarget(f)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Returns the first child schema in insertion order that accepts the node, or null if none
	 * does. The cast relies on children being added through the typed addChild overloads.
	 */
	private final SchemaImpl searchSchema(Node child) {
		for (Node node : this) {
			final SchemaImpl scm = (SchemaImpl)node;

			if (scm.isTarget(child)) {
				return scm;
			}
		}
		return null;
	}

	@Override
	public final boolean validate(Node node) {
		if (!isTarget(node)) {
			return false;
		}
		for (Node c : node) {
			final SchemaImpl scm = searchSchema(c);

			if (scm == null || !scm.validate(c)) {
				return false;
			}
		}

		return true;
	}

	public abstract boolean isTarget(Node node);

	// ******************************************************************** //
	// DocumentSchema
	// ******************************************************************** //
	public static final class DocumentSchema extends SchemaImpl {

		public DocumentSchema(QName target) {
			super(DOCUMENT, target);
		}

		public final boolean hasSameTarget(DocumentSchema ds) {
			return getTargetName().equals(ds.getTargetName());
		}

		@Override
		public final boolean isTarget(Node node) {
			// The node must be a Document and also carry the target name.
			if (!(node instanceof Document)) {
				return false;
			}

			return node.getName().equals(getTargetName());
		}
	}

	// ******************************************************************** //
	// ExchangeSchema
	// ******************************************************************** //
	public static final class ExchangeSchema extends SchemaImpl {

		public ExchangeSchema(QName target) {
			super(EXCHANGE, target);
		}

		public final boolean hasSameTarget(ExchangeSchema es) {
			return getTargetName().equals(es.getTargetName());
		}

		@Override
		public final boolean isTarget(Node node) {
			if (!(node instanceof Exchange)) {
				return false;
			}

			return node.getName().equals(getTargetName());
		}
	}

	// ******************************************************************** //
	// FieldSchema
	// ******************************************************************** //
	public static final class FieldSchema extends SchemaImpl {

		public FieldSchema(QName target) {
			super(FIELD, target);
		}

		public final boolean hasSameTarget(FieldSchema fs) {
			return getTargetName().equals(fs.getTargetName());
		}

		@Override
		public final boolean isTarget(Node node) {
			if (!(node instanceof Field)) {
				return false;
			}

			return getTargetName().equals(node.getName());
		}
	}
}
