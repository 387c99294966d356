/*
 * Supplies a ViewPager with one stretched ImageView for each banner in the list it is given,
 * fetching each picture through Picasso when the page is created and removing the view again when
 * the pager drops that page.
 */
package adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import model.BannerAdData;

/**
 * One banner image a page, loaded from the banner's address.
 */
public class BannerAdPager extends PagerAdapter {

    private Context context;
    private ArrayList<BannerAdData> bannerList;

    public BannerAdPager(Context context, ArrayList<BannerAdData> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    /**
     * The ImageView is both added to the container and returned as the page key, which is why
     * isViewFromObject compares by identity; the loading drawable serves as placeholder and as
     * error image alike.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(context)
                .load(bannerList.get(position).getmBannerAd())
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
