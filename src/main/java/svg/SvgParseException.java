/*
 * SAX exception for SVG parse errors, with an optional wrapped cause.
 */
package svg;

import org.xml.sax.SAXException;

public final class SvgParseException extends SAXException {
    public SvgParseException(String str) {
        super(str);
    }

    public SvgParseException(String str, Exception exc) {
        super(str, exc);
    }
}
