/*
 * Caches a row's SimpleDraweeView in the view tag for ImageAssetAdapter.getView.
 */
package app.ui;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImageViewHolder {
    SimpleDraweeView image;
}
