/*
 * Supplies full-screen, zoomable image pages to a ViewPager, one per FilesApps entry.
 * instantiateItem inflates item_image, points its SubsamplingScaleImageView at the file path and
 * adds the page to the container. It returns the view itself as the page key, which
 * isViewFromObject and destroyItem then rely on.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;

import java.util.ArrayList;

public class ad_image extends PagerAdapter {

    Activity mContext;
    ArrayList<FilesApps> mPhotos;

    LayoutInflater mLayoutInflater;

    public ad_image(Activity context, ArrayList<FilesApps> photos) {
        this.mContext=context;
        this.mPhotos=photos;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mPhotos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast needs item_image's root to be a LinearLayout; any other root throws
        // ClassCastException here and in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.item_image, container, false);

        SubsamplingScaleImageView imgItem = (SubsamplingScaleImageView) itemView.findViewById(R.id.img_touchview);

        // A failure while loading is printed and swallowed, so the page is still added, just
        // without an image.
        try {
            BitmapFactory.decodeFile(mPhotos.get(position).getmPath());

            imgItem.setImage(ImageSource.uri(mPhotos.get(position).getmPath()));

        }catch (Exception e){
            e.printStackTrace();
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
