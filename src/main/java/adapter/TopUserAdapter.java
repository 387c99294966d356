/*
 * Fills a RecyclerView leaderboard from a list of UserHistoryData, one row per entry showing rank,
 * name, points and a round photo. Each new holder looks up its views and applies a bundled font
 * through the adapter's context, which the constructor sets before any holder can be built.
 * Binding copies the entry at the given position into the holder and highlights only the rank-one
 * row.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.UserHistoryData;

public class TopUserAdapter extends RecyclerView.Adapter<TopUserAdapter.MyViewHolder> {

    private List<UserHistoryData> saveList;
    Context context;
    Typeface type;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtUserName, txtUserPoints, txtUserCount;
        public CircularImageView imgUserPhoto;
        public ImageView goldBackBG;

        public MyViewHolder(View view) {
            super(view);

            // Stored in the outer adapter's shared type field on every holder creation; only the
            // name text gets this font.
            type = Typeface.createFromAsset(context.getAssets(), "fonts/dustismo-roman.regular.ttf");

            txtUserName = view.findViewById(R.id.txtUserName);
            txtUserName.setTypeface(type);
            txtUserPoints = view.findViewById(R.id.txtUserPoints);
            imgUserPhoto = view.findViewById(R.id.imgUserPhoto);
            goldBackBG = view.findViewById(R.id.goldBackBG);
            txtUserCount = view.findViewById(R.id.txtUserCount);

        }
    }

    public TopUserAdapter(Context context, List<UserHistoryData> sList) {
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_top_user_activity, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserHistoryData nData = saveList.get(position);

        // Hidden first because holders are reused, so a row recycled from rank 1 does not keep the
        // gold background.
        holder.goldBackBG.setVisibility(View.INVISIBLE);

        // The rank is a string, so "1" shows the background while "2" or "10" leave it hidden; a
        // non-numeric rank throws NumberFormatException.
        if (Integer.parseInt(nData.getmUserTopNumber()) == 1)
            holder.goldBackBG.setVisibility(View.VISIBLE);

        holder.txtUserCount.setText(nData.getmUserTopNumber());
        holder.txtUserName.setText(nData.getmUserTopName());
        // Coins of "250" show as "250 points".
        holder.txtUserPoints.setText(nData.getmUserTopCoins() + " points");

        // Loads the photo asynchronously into the reused view, showing the loading drawable while
        // fetching and if the load fails.
        Picasso.with(context).load(nData.getmUserTopImage()).placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading).into(holder.imgUserPhoto);
    }

    @Override
    public int getItemCount() {
        return (saveList.size());
    }
}
