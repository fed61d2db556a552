// Stand-in for the vendor viewer callback OnHandwritingSavedListener.
package com.almetix.iapppdf.listener;

import org.json.JSONArray;

public interface OnHandwritingSavedListener {
    void onHandwritingSaved(JSONArray strokes);
}
