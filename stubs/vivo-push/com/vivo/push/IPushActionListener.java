// Stand-in for the vivo push SDK (a vendor aar no registry serves): only the members this app calls.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
