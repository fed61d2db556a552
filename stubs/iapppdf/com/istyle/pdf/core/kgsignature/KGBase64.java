// Stand-in for the vendor Base64 helper, handing on to java.util.Base64.
package com.istyle.pdf.core.kgsignature;

import java.util.Base64;

public class KGBase64 {
    public String encode(byte[] data) { return Base64.getEncoder().encodeToString(data); }

    public byte[] decode(String text) { return Base64.getMimeDecoder().decode(text); }
}
