/* Stand-in for the analytics library's event call: it only logs the event. */
package f.j.b;

import android.content.Context;
import android.util.Log;

public class a {
    public static void e(Context context, String event, String value) {
        Log.i("analytics", event + "=" + value);
    }
}
