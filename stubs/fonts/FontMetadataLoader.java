// Stand-in for the emoji library's font request loader: reads the font from the provider.
package fonts;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Uri font;
    public Executor executor;

    public FontMetadataLoader(Context context, Uri font) {
        this.context = context;
        this.font = font;
    }

    public void load(LoaderCallbackAdapter callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // The executor must be set first here; the emoji library makes a background executor when
        // none is set.
        target.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(font)) {
                callback.onLoaded(ByteBuffer.wrap(in.readAllBytes()));
            } catch (Throwable th) {
                callback.onFailed(th);
            }
        });
    }
}
