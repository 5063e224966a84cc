/*
 * Shows sticker image URLs as a grid of square thumbnails, each a third of the screen wide, and
 * returns the tapped URL to the calling activity. onBindViewHolder sizes each SizeFitImageView,
 * stores its URL on the view, and has Picasso load that URL through ResizeTransformation, which
 * shrinks bitmaps wider than that third before they are shown. A tap puts the view's stored URL
 * into the "result" extra, sets RESULT_OK and finishes the activity, so the context passed in must
 * be an Activity.
 */
package premium.photo.studio.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import premium.photo.studio.R;
import premium.photo.studio.utils.SingletonUtils;
import premium.photo.studio.views.SizeFitImageView;

public class StickersAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<String> mData;

    private float itemWidth;

    public StickersAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(context);
        // Computed once for the adapter's lifetime; every cell uses it for both width and height,
        // which keeps the cells square.
        itemWidth = SingletonUtils.getInstance().getScreenWidth(mContext) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_image_size, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        String demoImage = mData.get(position);

        // Clears the image left over from the view's previous item, so that image is not shown
        // while Picasso loads the new URL asynchronously.
        viewHolder.image.setImageBitmap(null);

        // The layout params are changed in place, and the float side is truncated to whole pixels.
        viewHolder.image.getLayoutParams().width = (int) itemWidth;
        viewHolder.image.getLayoutParams().height = (int) itemWidth;
        viewHolder.image.widthSize = itemWidth;
        // The URL is kept on the view itself, so the click handler reads the item currently bound
        // to the view and not a position captured at an earlier bind.
        viewHolder.image.tagUrl = mData.get(position);

        // Each bind sets a new listener, which replaces the one set by the previous bind on this
        // view.
        viewHolder.image.setOnClickListener(v -> {
            String url = ((SizeFitImageView) v).tagUrl;

            Intent returnIntent = new Intent();
            // The caller reads the URL under the "result" key. The Activity casts that follow
            // throw ClassCastException if the adapter was built with a non-Activity context.
            returnIntent.putExtra("result", url);
            ((Activity) mContext).setResult(Activity.RESULT_OK, returnIntent);
            ((Activity) mContext).finish();
        });

        Picasso.with(mContext).load(demoImage).transform(new ResizeTransformation()).into(viewHolder.image);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private SizeFitImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    public class ResizeTransformation implements Transformation {


        @Override
        public Bitmap transform(Bitmap source) {

            // Recomputed per call with the same screen width / 3 as itemWidth. For example, a 1080
            // px screen gives 360.
            int width = SingletonUtils.getInstance().getScreenWidth(mContext) / 3;

            // Only scales down. A source no wider than the target is returned as it is, so small
            // stickers are never enlarged.
            if (width < source.getWidth()) {
                // Keeps the aspect ratio by multiplying before dividing, which limits integer
                // truncation. For example, a 720x480 source with a target width of 360 gives 480 *
                // 360 / 720 = 240.
                int height = source.getHeight() * width / source.getWidth();

                // Passing false scales without bilinear filtering.
                Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }

        @Override
        public String key() {
            // Picasso combines this key with the request when it caches the transformed result.
            return "resize()";
        }
    }
}
