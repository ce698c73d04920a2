// Stand-in for the emoji library's default config: finds the device's emoji font provider.
package support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fonts.FontMetadataLoader;
import fonts.FontRequestConfig;

public final class DefaultEmojiConfig {
    public static FontRequestConfig create(Context context) {
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(intent, 0)) {
            ProviderInfo provider = info.providerInfo;
            // Only a provider installed with the system is trusted.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Unlike the real config, no provider package or signing certificates go with the
                // request; only the authority is used.
                Uri font = new Uri.Builder().scheme("content").authority(provider.authority)
                        .appendPath("emojicompat-emoji-font").build();
                return new FontRequestConfig(new FontMetadataLoader(context, font));
            }
        }
        return null;
    }
}
