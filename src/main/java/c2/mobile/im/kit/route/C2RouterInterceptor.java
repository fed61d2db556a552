/*
 * Declares a single navigation hook that receives a context and parameters.
 */
package c2.mobile.im.kit.route;

import android.content.Context;
import android.os.Bundle;

public interface C2RouterInterceptor {
    void doNavigation(Context context, Bundle params);

}
