// Stand-in for the androidx view-binding runtime (no registry here serves it), written from the generated classes' calls.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: the root view of its layout. */
public interface ViewBinding {
    View getRoot();
}
