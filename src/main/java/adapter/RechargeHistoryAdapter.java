/*
 * Displays recharge history records in a RecyclerView with user name, date, amount, contact and a
 * round user photo per row. MyViewHolder is an inner class, so it reads the adapter's context to
 * load a font from assets and stores it in the shared type field. It then applies that font to the
 * row's text views. onBindViewHolder fills the texts for each position and has Picasso load the
 * photo.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.norvitor.cricxcafe.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import model.RechargeData;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.MyViewHolder> {
    Context context;
    /**
     * Overwritten by every new holder, so it always holds the font most recently loaded; all rows
     * use an equal font.
     */
    Typeface type;
    private List<RechargeData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtRechargeDate, txtRechargeSuccess, txtRechargeUserName, txtRechargeAmount, txtRechargeContact;
        public CircularImageView imgUserPhoto;

        public MyViewHolder(View view) {
            super(view);

            // Relies on context already being set, which the constructor does before any holder
            // exists; createFromAsset throws if this file is absent from the assets.
            type = Typeface.createFromAsset(context.getAssets(), "fonts/dustismo-roman.regular.ttf");

            txtRechargeDate = view.findViewById(R.id.txtRechargeDate);
            txtRechargeDate.setTypeface(type);
            // Gets the font, but onBindViewHolder never sets its text, so it keeps whatever text
            // the layout gives it.
            txtRechargeSuccess = view.findViewById(R.id.txtRechargeSuccess);
            txtRechargeSuccess.setTypeface(type);
            txtRechargeUserName = view.findViewById(R.id.txtRechargeUserName);
            txtRechargeUserName.setTypeface(type);
            txtRechargeAmount = view.findViewById(R.id.txtRechargeAmount);
            txtRechargeAmount.setTypeface(type);
            txtRechargeContact = view.findViewById(R.id.txtRechargeContact);
            txtRechargeContact.setTypeface(type);
            imgUserPhoto = view.findViewById(R.id.imgUserPhoto);


        }
    }


    public RechargeHistoryAdapter(Context context, List<RechargeData> sList) {
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_history_custom_activity, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final RechargeData nData = saveList.get(position);

        holder.txtRechargeUserName.setText(nData.getRechargeUserName());
        // Only the date goes through Html.fromHtml; the name and contact are set as plain text.
        holder.txtRechargeDate.setText(Html.fromHtml(nData.getRechargeUserDate()));
        // The amount is joined after a "Rs." prefix, so an amount of 250 shows as "Rs.250"; the
        // trailing empty string adds nothing.
        holder.txtRechargeAmount.setText("Rs." + nData.getRechargeUserAmount() + "");
        holder.txtRechargeContact.setText(nData.getRechargeUserContact());

        // The same loading icon serves as both placeholder and error image, so a failed photo
        // looks like one still loading.
        Picasso.with(context)
                .load(saveList.get(position).getRechargeUserPhoto())
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(holder.imgUserPhoto);

    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
