/*
 * Shows frame images in a grid of square cells half the screen wide. Picasso loads each string and
 * downsizes the bitmap with ResizeTransformation. Tapping a cell returns its string as the
 * "result" extra with RESULT_OK and finishes the hosting activity, so the context must be an
 * Activity.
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

public class FramesAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mData;
    private Context mContext;
    private float itemWidth;

    public FramesAdapter(Context mContext, ArrayList<String> mData) {
        this.mContext = mContext;
        this.mData = mData;

        mLayoutInflater = LayoutInflater.from(this.mContext);
        // The division is integer before it is stored as a float, so a screen 1081 pixels wide
        // gives 540.
        itemWidth = SingletonUtils.getInstance().getScreenWidth(mContext) / 2;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_image_size, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String demoImage = mData.get(position);

        // Clears the old bitmap from a recycled holder, so the previous frame is not shown while
        // the new one loads.
        viewHolder.image.setImageBitmap(null);

        viewHolder.image.getLayoutParams().width = (int) itemWidth;
        viewHolder.image.getLayoutParams().height = (int) itemWidth;
        viewHolder.image.widthSize = itemWidth;
        viewHolder.image.tagUrl = mData.get(position);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The string is read from the tapped view's tagUrl field, which onBindViewHolder
                // sets, and not from the adapter position.
                String url = ((SizeFitImageView) v).tagUrl;
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", url);
                ((Activity) mContext).setResult(Activity.RESULT_OK, returnIntent);
                ((Activity) mContext).finish();

            }
        });

        Picasso.with(mContext)
                .load(demoImage)
                .transform( new ResizeTransformation () )
                .into(viewHolder.image);
    }


    /**
     * Picasso transformation that only downscales: bitmaps no wider than half the screen pass
     * through unchanged.
     */
    public class ResizeTransformation implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            // Keeps the aspect ratio; for example with a 1080-pixel screen the width is 540, so a
            // 1200x1600 source becomes 540x720.
            int width = SingletonUtils.getInstance().getScreenWidth(mContext) / 2;

            if (width < source.getWidth()) {
                int height = source.getHeight() * width / source.getWidth();

                Bitmap result = Bitmap.createScaledBitmap(source, width, height, false);
                if (result != source) {
                    // The source is recycled only when a new bitmap was created, since
                    // createScaledBitmap may return the same object.
                    source.recycle();
                }
                source = result;
            }
            return source;

        }

        @Override
        public String key() {
            // A constant key means Picasso treats every use of this transformation as the same one
            // when it builds cache keys.
            return "resize()";
        }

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
}
