// Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView, served only from JitPack): an ImageView
// for the image viewer that reports taps as fractions of its width and height. It does not zoom.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (photoTapListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0)
            photoTapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
        return true;
    }
}
