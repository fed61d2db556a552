// Stand-in for the vendor OFD annotation; this stand-in opens no OFD files, so none is ever made.
package com.almetix.ireader.core;

public class KgOfdAnnotation {
    public String getTitle() { throw new UnsupportedOperationException("OFD is not supported by the stand-in"); }

    public int deleteAnnot() { throw new UnsupportedOperationException("OFD is not supported by the stand-in"); }
}
