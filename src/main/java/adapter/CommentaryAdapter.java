/*
 * Shows ball-by-ball commentary in a RecyclerView, one row per entry with an overs label and the
 * commentary text. The RecyclerView calls onCreateViewHolder to inflate a row and cache its two
 * TextViews. It then calls onBindViewHolder to fill that row for a given position, and
 * getItemCount to know how many positions exist.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitor.cricxcafe.R;

import java.util.List;

import model.CommentaryData;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.MyViewHolder>{

    Context context;

    /**
     * Kept by reference, not copied, so it must be non-null and the caller has to notify the
     * adapter after changing it or rows go stale.
     */
    private List<CommentaryData> saveList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtOversNumber,txtCommentary;

        public MyViewHolder(View view) {
            super(view);

            txtOversNumber = view.findViewById(R.id.txtOversNumber);
            txtCommentary = view.findViewById(R.id.txtCommentary);
        }
    }

    public CommentaryAdapter(Context context, List<CommentaryData> sList){
        this.saveList = sList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_commentary_fragment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CommentaryData nData = saveList.get(position);

        // Both values pass through Html.fromHtml, so markup in the feed text is rendered as styled
        // text instead of shown as raw tags.
        holder.txtOversNumber.setText(Html.fromHtml(nData.getmOvers()));
        holder.txtCommentary.setText(Html.fromHtml(nData.getmCommentary()));

    }


    @Override
    public int getItemCount() {
        return saveList.size();
    }
}
