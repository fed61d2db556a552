// Stand-in for the vendor OFD document; this stand-in opens no OFD files, so none is ever made.
package com.almetix.ireader.core;

public class KgOfdDocument {
    public void setModified(boolean modified) { throw new UnsupportedOperationException("OFD is not supported by the stand-in"); }
}
