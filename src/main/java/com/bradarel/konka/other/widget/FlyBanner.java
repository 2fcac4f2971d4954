/*
 * Shows a swipeable row of pictures from a list of addresses, loaded into ImageViews with Glide,
 * and reports the position of a tapped picture. A ViewPager fills the frame, and its adapter reads
 * the urls list, which setImagesUrl replaces before telling the adapter to rebuild. The click
 * listener is read at tap time, so it may be set before or after the images.
 */
package com.bradarel.konka.other.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures loaded from addresses, swiped one by one; a tap reports the picture's
 * position.
 */
public class FlyBanner extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    /**
     * Holds copies of the given addresses, so later changes to the caller's list don't reach the
     * adapter.
     */
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Builds a new ImageView each time the pager asks for a page; pages are not
                // reused.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Reports the position captured when the page was built, which is its
                            // index in urls at that time.
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view so the pager keeps only the pages near the current one.
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so new
                // addresses show at once instead of keeping the old pictures.
                return POSITION_NONE;
            }
        });
    }

    /**
     * Replaces all addresses; an empty list leaves the pager empty.
     */
    public void setImagesUrl(List<String> imagesUrl) {
        urls.clear();
        urls.addAll(imagesUrl);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
