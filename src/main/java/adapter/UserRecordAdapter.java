/*
 * Fills a RecyclerView of a user's past bids from a list of UserHistoryData, one row per entry
 * with two team names and logos, the coins bid, the coins won and the result. Holders are inflated
 * from the history layout and give all five text views a bundled font, loaded through the
 * adapter's context, which the constructor sets before the list can ask for holders. Binding
 * copies the entry's fields into labelled text, then either loads both logos or resets both to the
 * loading drawable.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.UserHistoryData;

public class UserRecordAdapter extends RecyclerView.Adapter<UserRecordAdapter.MyViewHolder> {

    private List<UserHistoryData> saveList;
    Typeface type;
    /**
     * Read by each holder's constructor and by every Picasso call, so it has to be set before the
     * RecyclerView creates or binds any row.
     */
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTeamOneName, txtTeamTwoName, txtUserSpendCoins, txtUserWinCoins, txtResultStatus;
        public CircularImageView imgTeamOne, imgTeamTwo;

        public MyViewHolder(View view) {
            super(view);

            // Loaded again for every new holder and kept in the adapter-wide type field, which the
            // five text views below then use.
            type = Typeface.createFromAsset(context.getAssets(), "fonts/dustismo-roman.regular.ttf");

            txtTeamOneName = view.findViewById(R.id.txtTeamOneName);
            txtTeamOneName.setTypeface(type);
            txtTeamTwoName = view.findViewById(R.id.txtTeamTwoName);
            txtTeamTwoName.setTypeface(type);

            imgTeamOne = view.findViewById(R.id.imgTeamOne);
            imgTeamTwo = view.findViewById(R.id.imgTeamTwo);

            txtUserSpendCoins = view.findViewById(R.id.txtUserSpendCoins);
            txtUserSpendCoins.setTypeface(type);
            txtUserWinCoins = view.findViewById(R.id.txtUserWinCoins);
            txtUserWinCoins.setTypeface(type);

            txtResultStatus = view.findViewById(R.id.txtResultStatus);
            txtResultStatus.setTypeface(type);
        }
    }

    public UserRecordAdapter(Context context, List<UserHistoryData> sList) {
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_user_history_activity, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserHistoryData nData = saveList.get(position);

        holder.txtTeamOneName.setText(nData.getmTeamNameOne());
        holder.txtTeamTwoName.setText(nData.getmTeamNameTwo());

        // Values are appended after fixed labels, so a bid of 50 shows "Bid Coins :- 50"; a null
        // value shows as "null".
        holder.txtUserSpendCoins.setText("Bid Coins :- " + nData.getmUserSpendCoins());
        holder.txtUserWinCoins.setText("Win Coins :- " + nData.getmUserWinCoins());
        holder.txtResultStatus.setText("Result :- " + nData.getmResult());

        // Both logos load only when neither URL is empty; else both show the loading drawable, so
        // a recycled row never keeps the previous entry's logos. A null logo throws here.
        if (!nData.getmTeamLogoOne().equals("") && !nData.getmTeamLogoTwo().equals("")) {
            Picasso.with(context).load(nData.getmTeamLogoOne())
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .into(holder.imgTeamOne);

            Picasso.with(context).load(nData.getmTeamLogoTwo())
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .into(holder.imgTeamTwo);

        } else {
            // Cancelling first stops a load still running from an earlier bind of this recycled
            // view from landing after the drawable is set.
            Picasso.with(context).cancelRequest(holder.imgTeamOne);
            holder.imgTeamOne.setImageResource(R.drawable.ic_loading);
            Picasso.with(context).cancelRequest(holder.imgTeamTwo);
            holder.imgTeamTwo.setImageResource(R.drawable.ic_loading);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list reference kept by the constructor.
        return (saveList.size());
    }
}
