/*
 * Shows the first team's playing eleven in a RecyclerView, each row holding a name and a round
 * face image. The image address is built from a fixed image path, the player id from
 * TeamOnePlayingData and a ".jpg" suffix. Picasso then loads that address asynchronously into the
 * row. TeamTwoPlayingAdapter uses the same custom_playing layout and logic.
 */
package adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.TeamOnePlayingData;

public class TeamOnePlayingAdapter extends RecyclerView.Adapter<TeamOnePlayingAdapter.MyViewHolder> {
    Context context;
    SharedPreferences preferences;
    RequestQueue requestQueue;
    /**
     * Same list object the caller passed; getItemCount returns its size.
     */
    private List<TeamOnePlayingData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTeamPlayingName;
        public CircularImageView imgPlaying;

        public MyViewHolder(View view) {
            super(view);

            // Both IDs come from custom_playing, which the second team's adapter inflates too.
            imgPlaying = view.findViewById(R.id.imgPlaying);
            txtTeamPlayingName = view.findViewById(R.id.txtTeamPlayingName);

        }
    }

    public TeamOnePlayingAdapter(Context context, List<TeamOnePlayingData> sList) {
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_playing, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TeamOnePlayingData nData = saveList.get(position);

        holder.txtTeamPlayingName.setText(nData.getmTeamOnePlayingName());

        // For an id of 123 the request ends in "/123.jpg"; the id is joined as returned, so its
        // text lands directly in the path. ic_loading shows while loading and stays on failure.
        Picasso.with(context)
                .load("http://i.cricketcb.com/stats/img/faceImages/" + nData.getmTeamOnePlaying11() + ".jpg")
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(holder.imgPlaying);


    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
