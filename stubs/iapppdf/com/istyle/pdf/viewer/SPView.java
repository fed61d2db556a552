// Stand-in for the vendor viewer base: only the document types the screens compare with.
package com.istyle.pdf.viewer;

public class SPView {
    public enum DocType { PDF, OFD }
}
