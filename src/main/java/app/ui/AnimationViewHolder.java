package app.ui;

import android.widget.TextView;

/**
 * AnimationAdapter stores this in each row's tag.
 */
final class AnimationViewHolder {
    /**
     * Package-private so the adapter in this package sets and reads it directly.
     */
    TextView label;
}
