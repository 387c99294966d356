/*
 * Lists news items in a RecyclerView, each row showing a title and a thumbnail. Rows are inflated
 * once per holder and then rebound for each position. The title is rendered from HTML, and Picasso
 * fetches the photo asynchronously into the row's ImageView.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.NewsData;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder>{

    Context context;

    /**
     * The same list the caller passed in; getItemCount reads its size, so it must be non-null.
     */
    private List<NewsData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNews;
        public ImageView newsIcon;

        public MyViewHolder(View view) {
            super(view);

            txtNews = view.findViewById(R.id.txtNews);
            newsIcon = view.findViewById(R.id.newsIcon);
        }
    }

    public NewsAdapter(Context context,List<NewsData> sList){
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_news_activity, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NewsData nData = saveList.get(position);

        // Html.fromHtml turns any tags in the title into styling rather than literal text.
        holder.txtNews.setText(Html.fromHtml(nData.getNewsTitle()));

        // Loads the photo reference of the item at this position, with ic_loading shown while the
        // request runs and kept if it fails. Because holders are recycled, a new into() on the
        // same ImageView replaces the request left over from its previous position.
        Picasso.with(context)
                .load(saveList.get(position).getNewsPhoto())
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(holder.newsIcon);

    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
