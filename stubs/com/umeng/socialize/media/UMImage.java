// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize), which no registry serves: a
// thumbnail by its url (the plain-text share does not send it).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
