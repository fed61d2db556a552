// Stand-in for the vendor annotation exporter; only the annotation export menu (never shown) calls it.
package com.almetix.iapppdf.util;

import com.almetix.iapppdf.Annotation;

import java.util.List;

public class JsonAnnotUtil {
    public String annotationToJson(List<Annotation> annots) {
        throw new UnsupportedOperationException("not provided by the PDF SDK stand-in");
    }
}
