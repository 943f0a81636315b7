package com.evvoro.nameeditorin.data;

import com.evvoro.nameeditorin.R;

/**
 * The frames that the editor lays over the photo, and their thumbnails in the same order.
 */
public class ImageResources {

    /**
     * The editor's "pos" indexes this array; labelIds must keep the same length and order.
     */
    public static int[] imageIds = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3};

    public static int[] labelIds = {R.drawable.label_1, R.drawable.label_2, R.drawable.label_3};
}
