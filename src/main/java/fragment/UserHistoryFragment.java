/*
 * Shows the signed-in user's photo, name and coin count from default SharedPreferences, above a
 * list of past records. The list is not loaded here: FetchUserHistory binds whatever
 * HistoryActivity.arrayList already holds. When that list is null or empty, a progress layout is
 * shown instead. With no connection, the user block and the list are hidden.
 */
package fragment;

import adapter.UserRecordAdapter;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitor.cricxcafe.HistoryActivity;
import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import connection.ConnectionDetector;

import util.RecyclerItemClickListener;

public class UserHistoryFragment extends Fragment {

    Boolean isInternetPresent = false;
    RelativeLayout userLayout;
    CircularImageView imgUserPhoto;
    TextView txtUserName;
    TextView txtUserPoints;
    RecyclerView recyclerView;
    RelativeLayout layoutProgress;

    SharedPreferences preferences;
    String mUserName;
    String mUserPhoto;
    String mUserCoins;
    Typeface type;
    Typeface typeFaceCoins;

    ConnectionDetector cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_history_activity, container, false);

        type = Typeface.createFromAsset(getActivity().getAssets(), "fonts/dustismo-roman.regular.ttf");
        // The digital-style font is applied only to the coin count.
        typeFaceCoins = Typeface.createFromAsset(getActivity().getAssets(), "fonts/digital-7.ttf");

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mUserPhoto = preferences.getString("UserPhoto","");
        mUserName = preferences.getString("UserName","");
        // Coins are stored and shown as a string, so no number formatting happens here.
        mUserCoins = preferences.getString("UserCoins", "");

        imgUserPhoto = view.findViewById(R.id.imgUserPhoto);
        txtUserName = view.findViewById(R.id.txtUserName);
        txtUserPoints = view.findViewById(R.id.txtUserPoints);
        txtUserPoints.setTypeface(typeFaceCoins);
        userLayout = view.findViewById(R.id.userLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutProgress = view.findViewById(R.id.layoutProgress);

        Picasso.with(getActivity())
                .load(mUserPhoto.equals("") ? null : mUserPhoto)
                .placeholder(R.drawable.ic_user_loading)
                .error(R.drawable.ic_user_loading)
                .into(imgUserPhoto);

        txtUserName.setText(mUserName);
        txtUserPoints.setText(mUserCoins);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));

        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        if(isInternetPresent) {

            FetchUserHistory();

        } else {

            // Offline, the progress layout is not touched and keeps its inflated visibility.
            userLayout.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);

        }

        return view;
    }

    /**
     * Called only from onCreateView here, so the list is bound once per view creation.
     */
    private void FetchUserHistory() {

        // A null or empty static list leaves the progress layout visible, and no retry happens in
        // this fragment.
        if(HistoryActivity.arrayList != null && HistoryActivity.arrayList.size() > 0) {

            UserRecordAdapter rcAdapter = new UserRecordAdapter(getActivity(), HistoryActivity.arrayList);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(rcAdapter);
            // Hidden only after the adapter is set, so the progress layout and the filled list are
            // never both hidden.
            layoutProgress.setVisibility(View.INVISIBLE);

        } else {

            layoutProgress.setVisibility(View.VISIBLE);
        }

    }

}
