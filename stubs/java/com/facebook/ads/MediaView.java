// Stand-in for Meta Audience Network SDK com.facebook.ads.MediaView: the stand-in ads have no
// media, so it stays an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
