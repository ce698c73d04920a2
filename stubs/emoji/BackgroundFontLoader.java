// Stand-in for the emoji library's background font loader.
package emoji;

import android.content.Context;

public class BackgroundFontLoader {
    public final Context context;

    public BackgroundFontLoader(Context context) {
        this.context = context;
    }
}
