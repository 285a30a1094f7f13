/*
 * Shows membership tiers from one RentTypesModel in item_rent_type cards. While a model is set
 * there are six cards, alternating between a gold style filled from getGold() and a silver style
 * filled from getSilver(). setRentTypes swaps the model and rebinds everything; until it is called
 * the list is empty.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.RentTypesModel;

public class RentTypeAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {
    private Context context;

    /**
     * Null until setRentTypes is called; null means zero items.
     */
    private RentTypesModel rentTypes;
    public RentTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapter.RecyclerViewHolder holder, int position) {
        if(null == rentTypes){
            return;
        }
        TextView txtRentType = holder.findView(R.id.txt_rent_type);
        TextView txtRentDes = holder.findView(R.id.txt_rent_des);
        TextView txtRentDesInfo = holder.findView(R.id.txt_rent_des_info);

        // 偶数位显示金牌会员，奇数位显示银牌会员
        if(position % 2 == 0) {
            // For example, positions 0, 2 and 4 become gold cards and positions 1, 3 and 5 become
            // silver ones.
            holder.itemView.setBackgroundResource(R.mipmap.member_bg_gloden);
            // The background and every text color are set in both branches, so a recycled card
            // that switches tier is fully restyled.
            txtRentType.setTextColor(ContextCompat.getColor(context, R.color.c_C48822));
            txtRentType.setText("金牌会员");

            txtRentDes.setTextColor(ContextCompat.getColor(context, R.color.c_92621B));
            txtRentDesInfo.setTextColor(ContextCompat.getColor(context, R.color.c_CCFFFFFF));

            RentTypesModel.RentTypeModel gold = rentTypes.getGold();
            // A missing tier leaves the two description texts as they were.
            if(null != gold){
                txtRentDes.setText(gold.getType());
                txtRentDesInfo.setText(gold.getDesc());
            }
        }else{
            holder.itemView.setBackgroundResource(R.mipmap.member_bg_silver);
            txtRentType.setText("银牌会员");

            txtRentType.setTextColor(ContextCompat.getColor(context, R.color.c_424A4C));
            txtRentDes.setTextColor(ContextCompat.getColor(context, R.color.c_424A4C));
            txtRentDesInfo.setTextColor(ContextCompat.getColor(context, R.color.c_959595));

            RentTypesModel.RentTypeModel silver = rentTypes.getSilver();
            if(null != silver){
                txtRentDes.setText(silver.getType());
                txtRentDesInfo.setText(silver.getDesc());
            }
        }
    }

    @Override
    public int getItemCount() {
        // 有数据时固定显示6项
        return null == rentTypes ? 0 : 6;
    }

    @NonNull
    @Override
    public RecyclerAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent_type, parent, false);

        return new RecyclerAdapter.RecyclerViewHolder(null, itemView);
    }

    public void setRentTypes(RentTypesModel rentTypes) {
        this.rentTypes = rentTypes;
        // A full refresh is needed because the item count jumps between 0 and 6 with the model.
        notifyDataSetChanged();
    }
}
