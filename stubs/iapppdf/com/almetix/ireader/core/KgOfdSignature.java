// Stand-in for the vendor OFD seal; this stand-in opens no OFD files, so none is ever made.
package com.almetix.ireader.core;

public class KgOfdSignature {
    public int sigVerify(int flag) { throw new UnsupportedOperationException("OFD is not supported by the stand-in"); }
}
