/*
 * Receives image-picker events: single or multiple selection changes, a captured camera file, and
 * the preview position with its total and selection state.
 */
package com.frame.price.common;

import java.io.File;
import java.io.Serializable;

public interface Callback extends Serializable {

    void onSingleImageSelected(String path);

    void onImageSelected(String path);

    void onImageUnselected(String path);

    void onCameraShot(File imageFile);

    void onPreviewChanged(int position, int total, boolean selected);
}
