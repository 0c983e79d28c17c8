// Stand-in for PhotoView 2.x's tap listener (JitPack only): where on the photo the user tapped.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
