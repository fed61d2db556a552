// Stand-in for the vendor outline entry; only the outline menu (never shown) uses it.
package com.almetix.iapppdf;

public class OutlineLink {
}
