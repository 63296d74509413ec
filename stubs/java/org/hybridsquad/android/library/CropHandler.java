// Small replacement for the photo crop library's callback (the members the app implements).
package org.hybridsquad.android.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface CropHandler {
    void onPhotoCropped(Uri uri);

    CropParams getCropParams();

    Context getContext();

    void openIntent(Intent intent, int requestCode);
}
