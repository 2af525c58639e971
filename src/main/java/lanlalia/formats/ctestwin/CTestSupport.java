/*
 * Shared header regex, accepting a worked-stations line or a blank line, and its output template.
 */
package lanlalia.formats.ctestwin;

public interface CTestSupport {
	String HEADER_PATTERN = "Worked\\s*[0-9]+\\s*stations|\\s*";

	String HEADER_TEMPLATE = "Worked %4s stations";
}
