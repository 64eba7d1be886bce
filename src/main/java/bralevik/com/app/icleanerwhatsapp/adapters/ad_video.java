/*
 * Supplies ViewPager pages for a list of videos. Each page shows a small thumbnail made from the
 * file, and a tap hands the video to an external player. As in ad_image, pages are keyed by their
 * own root view and are added to and removed from the container as the pager calls for them.
 */
package bralevik.com.app.icleanerwhatsapp.adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import bralevik.com.app.icleanerwhatsapp.R;
import bralevik.com.app.icleanerwhatsapp.helper.response.FilesApps;

import java.io.File;
import java.util.ArrayList;

public class ad_video extends PagerAdapter {

    Activity mContext;
    ArrayList<FilesApps> mVideos;

    LayoutInflater mLayoutInflater;

    public ad_video(Activity context, ArrayList<FilesApps> videos) {
        this.mContext=context;
        this.mVideos=videos;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mVideos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // item_video's root must be a LinearLayout for this cast and the one in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.item_video, container, false);

        ImageView imgItem = (ImageView) itemView.findViewById(R.id.videoItem);

        // Decodes a frame on the calling thread each time the page is built; createVideoThumbnail
        // returns null for an unreadable file, which leaves the ImageView empty.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(mVideos.get(position).getmPath(), MediaStore.Images.Thumbnails.MINI_KIND);

        imgItem.setImageBitmap(thumbnail);

        // The listener captures the final position, so each page opens its own file.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same package-name-plus-".provider" authority as the gallery adapter; a
                // path outside the provider's configured roots makes getUriForFile throw
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(
                        mContext,
                        mContext.getApplicationContext()
                                .getPackageName() + ".provider", new File(mVideos.get(position).getmPath()));

                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                intent.setDataAndType(uri, "video/*");
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No application found to open this file.", Toast.LENGTH_LONG).show();
                }
            }
        });

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
