/*
 * Hosts a layered photo-editing workspace: a zoomable background image at the bottom, then a
 * container holding an optional frame and any number of PhotoView layers in z-order. dataLayers
 * mirrors the container's children in the same order, so every reorder edits both lists at the
 * same index. At most one layer is in edit mode, tracked by currentLayer. Selection changes go
 * through an internal forwarder to whatever LayerChangeListener is set at the time. generateBitmap
 * ends editing and renders the whole view, background included, into a standalone bitmap.
 */
package library.photoshop.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import com.davemorrissey.labs.subscaleview.ImageSource;
import premium.photo.studio.views.subscaleview.SubsamplingScaleImageView;

public class WorkspacePhotoView extends RelativeLayout {

    private ImageView frame;
    private RelativeLayout containerLayers;
    private LayerChangeListener activeLayerChangeListener;
    private LayerChangeListener layerChangeListener;

    /**
     * Holds the frame and photo layers in the same order as containerLayers' children, bottom
     * first; the index math in the reorder methods depends on the two lists staying aligned.
     */
    private ArrayList<View> dataLayers;
    /**
     * The layer in edit mode, or null before any layer is added; releaseSelected ends its edit
     * mode but keeps the reference.
     */
    private PhotoView currentLayer;

    // region Background objects
    private SubsamplingScaleImageView backgroundLayer;
    private ImageView backgroundLayer2;

    public WorkspacePhotoView(Context context) {
        super(context);
        this.init();
    }

    public WorkspacePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public WorkspacePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Every constructor runs this, so however the view is created it fills its parent and owns the
     * same background and layer container.
     */
    private void init() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A click on empty workspace ends edit mode on the current layer and reports that nothing
        // is selected.
        this.setOnClickListener(v -> releaseSelected());
        // Reads layerChangeListener at call time, so layers report to the current listener even
        // when it is set after they were added; nothing is reported while it is null.
        activeLayerChangeListener = c -> {
            if (this.layerChangeListener != null)
                this.layerChangeListener.onSelectedChanged(c);
        };

        backgroundLayer = new SubsamplingScaleImageView(getContext());
        backgroundLayer.setBackground(true);
        backgroundLayer.setWorkspacePhotoView(this);
        backgroundLayer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundLayer.setMinimumScaleType(2);
        // Stays hidden until setImageBackground supplies an image.
        backgroundLayer.setVisibility(GONE);
        backgroundLayer.setOnClickListener(v -> onHandlingBackground());
        // Added before containerLayers, so the background always draws beneath the frame and photo
        // layers.
        this.addView(backgroundLayer);

        // region Nhóm Views cho Photo
        containerLayers = new RelativeLayout(getContext());
        containerLayers.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(containerLayers);
        // endregion

        dataLayers = new ArrayList<>();
    }

    public void onHandlingBackground() {
        // Without a listener, tapping the background leaves the current layer in edit mode.
        if (layerChangeListener != null) {
            if (this.currentLayer != null) {
                try {this.currentLayer.setInEdit(false);} catch (Exception ignored) {}
            }
            layerChangeListener.onSelectedChanged(backgroundLayer);
        }
    }

    // region Background functions
    public void setImageBackground(final Bitmap bitmap) {
        try {
            // Frees the previously saved bitmap; when none was saved the call fails and the
            // exception is ignored, so the first image still loads.
            backgroundLayer.getSavedBitmap().recycle();
            backgroundLayer.setSavedBitmap(null);
        } catch (Exception ignored) {
        }
        try {
            backgroundLayer.setVisibility(VISIBLE);
            backgroundLayer.setImage(ImageSource.bitmap(bitmap));
            // The new bitmap is kept so the next call can recycle it.
            backgroundLayer.setSavedBitmap(bitmap);
        } catch (Exception ignored) {
        }
    }

    public SubsamplingScaleImageView getImageBackground() {
        return backgroundLayer;
    }

    //endregion

    public void setFrame(Bitmap bitmap) {
        // The frame view is made once, and later calls only swap its bitmap. It is added above the
        // layers present at that time, and photo layers added later stack above it.
        if (frame == null) {
            frame = new ImageView(getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.setScaleType(ImageView.ScaleType.FIT_XY);
            // Neither clickable nor enabled, so it does not consume touches meant for the views
            // under it.
            frame.setClickable(false);
            frame.setEnabled(false);
            containerLayers.addView(frame, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            dataLayers.add(frame);
        }
        frame.setImageBitmap(bitmap);
    }

    public ImageView getFrame() {
        return frame;
    }

    public void addPhotoView(Bitmap b, PhotoView.PhotoViewType type) {
        final PhotoView photoView = new PhotoView(getContext());
        // New layers take the internal forwarder, so a listener set or replaced later still
        // reaches layers already added.
        photoView.setLayerChangeListener(activeLayerChangeListener);
        photoView.setImageBitmap(b);

        // Each callback acts on the layer made here, captured as photoView, except onEditClick and
        // onTopClick, which use the layer they are passed.
        photoView.setOperationListener(new PhotoView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the layer from both lists and reports that nothing is selected.
                dataLayers.remove(photoView);
                containerLayers.removeView(photoView);
                activeLayerChangeListener.onSelectedChanged(null);
            }

            @Override
            public void onEditClick(PhotoView photoView) {
                currentLayer.setInEdit(false);
                currentLayer = photoView;
                currentLayer.setInEdit(true);
            }

            @Override
            public void onTopClick(PhotoView photoView) {
                // Toggles between the two ends: the top layer goes to the bottom and any other
                // layer goes to the top. With [A, B, C], onTopClick(C) gives [C, A, B] and
                // onTopClick(A) gives [B, C, A].
                int position = dataLayers.indexOf(photoView);
                if (position == dataLayers.size() - 1) {
                    PhotoView temp = (PhotoView) dataLayers.remove(position);
                    dataLayers.add(0, temp);
                    containerLayers.removeView(temp);
                    containerLayers.addView(temp, 0);
                }
                else {
                    PhotoView temp = (PhotoView) dataLayers.remove(position);
                    dataLayers.add(dataLayers.size(), temp);
                    containerLayers.removeView(temp);
                    containerLayers.addView(temp);
                }
            }
        });

        // The new layer goes on top of the stack and at once becomes the layer in edit mode.
        photoView.setPhotoViewType(type);
        containerLayers.addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dataLayers.add(photoView);
        setCurrentLayer(photoView);
    }

    /**
     * Keeps at most one layer in edit mode by ending it on the previous layer first.
     */
    private void setCurrentLayer(PhotoView v) {
        if (currentLayer != null) {
            currentLayer.setInEdit(false);
        }
        currentLayer = v;
        v.setInEdit(true);
    }

    /**
     * Moves v one step down in both lists; with [A, B, C], dropView(C) gives [A, C, B]. Does
     * nothing when v is already at the bottom or is not in the list.
     */
    public void dropView(PhotoView v) {
        int position = dataLayers.indexOf(v);
        if (position > 0) {
            PhotoView layer = (PhotoView) dataLayers.remove(position);
            dataLayers.add(position - 1, layer);
            containerLayers.removeView(layer);
            containerLayers.addView(layer, position - 1);
        }
    }

    /**
     * Moves v one step up in both lists; with [A, B, C], riseView(A) gives [B, A, C]. The topmost
     * layer stays where it is.
     */
    public void riseView(PhotoView v) {
        int position = dataLayers.indexOf(v);
        if (position < dataLayers.size() - 1) {
            PhotoView layer = (PhotoView) dataLayers.remove(position);
            dataLayers.add(position + 1, layer);
            containerLayers.removeView(layer);
            containerLayers.addView(layer, position + 1);
        }
    }

    public void releaseSelected() {
        if (currentLayer != null) {
            currentLayer.setInEdit(false);
        }
        // Goes through the forwarder, so the listener hears null even when no layer was current.
        activeLayerChangeListener.onSelectedChanged(null);
    }

    /**
     * Returns a copy of the rendered workspace, or null when the drawing cache can't be built; the
     * caching flag and cache background color are saved first and restored on both paths.
     */
    public Bitmap generateBitmap() {
        final boolean willNotCacheDrawing = this.willNotCacheDrawing();
        final int color = this.getDrawingCacheBackgroundColor();
        // Clears edit mode, focus and pressed state before rendering, so the capture is taken with
        // no layer in edit mode.
        this.releaseSelected();
        this.clearFocus();
        this.setPressed(false);
        this.setWillNotCacheDrawing(false);
        this.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        // A cache built with a non-transparent background color is discarded, so the new one is
        // built on a transparent background.
        if (color != Color.TRANSPARENT) this.destroyDrawingCache();
        this.buildDrawingCache();
        final Bitmap cacheBitmap = this.getDrawingCache();
        if (cacheBitmap == null) {
            this.setWillNotCacheDrawing(willNotCacheDrawing);
            this.setDrawingCacheBackgroundColor(color);
            return null;
        } else {
            // Copies the cache before destroying it, because the returned bitmap must outlive the
            // cache.
            final Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
            this.destroyDrawingCache();
            this.setWillNotCacheDrawing(willNotCacheDrawing);
            this.setDrawingCacheBackgroundColor(color);
            return bitmap;
        }
    }

    public void setLayerChangeListener(LayerChangeListener layerChangeListener) {
        this.layerChangeListener = layerChangeListener;
    }

    public PhotoView getCurrentLayer() {
        return this.currentLayer;
    }

    public interface LayerChangeListener {
        void onSelectedChanged(View layerView);
    }
}
