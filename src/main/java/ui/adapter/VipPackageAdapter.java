/*
 * Lists VIP packages as selectable cards, tracks one selected position, and runs a countdown on
 * each card that shows a time-limited offer. setProducts copies the data and redraws everything.
 * Binding fills in prices and badges, restarts the card's timer, and installs a click handler that
 * moves the selection and reports it to the listener. Each holder owns at most one CountDownTimer
 * and cancels it before every rebind, so a recycled view stops ticking for a product it no longer
 * shows.
 */
package ui.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.xy.loveKeyboard.R;
import com.xy.loveKeyboard.api.Api;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class VipPackageAdapter extends RecyclerView.Adapter<VipPackageAdapter.VipViewHolder> {

    /**
     * -1 means nothing is selected; otherwise it is the adapter position whose container is drawn
     * as selected.
     */
    public int selectedPosition = -1;

    /**
     * The adapter owns this list: setProducts replaces its contents rather than the reference.
     */
    public List<Api.VipProduct> products = new ArrayList<>();

    public void setProducts(List<Api.VipProduct> products) {
        this.products.clear();
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public OnPackageSelectedListener listener;

    public void setOnPackageSelectedListener(OnPackageSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPackageSelectedListener {
        void onPackageSelected(Api.VipProduct product, int position);
    }

    @NotNull
    @Override
    public VipViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vip_package, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull VipViewHolder holder, int position) {

        final Api.VipProduct product = products.get(position);

        // The selected state is derived from selectedPosition on every bind, so only the rows that
        // are notified need redrawing when the selection moves.
        holder.getContainerView().setSelected(position == selectedPosition);
        holder.getVipTypeView().setText(product.getProductName());
        // Prices are shown with two decimals, e.g. 19.9 is shown as "¥ 19.90".
        holder.getPriceView().setText(String.format("¥ %.2f", product.getPriceYuan()));
        holder.getPricePerMonthView().setText(String.format("%.2f元/月", product.getDiscountPriceYuan()));
        holder.getLimitedTimeView().setVisibility(product.isLimitPay() == 1 ? View.VISIBLE : View.GONE);
        holder.getMostPopularView().setVisibility(product.isHotPay() == 1 ? View.VISIBLE : View.GONE);

        // 可能由于positon改变了  viewHolder显示的元素也应该改变了，
        // 所以取消上次倒计时，需要时重新启动
        holder.cancelCountDown();

        // A timer starts only for limited offers whose stored remaining seconds are positive.
        if(product.isLimitPay()==1 && product.getRemainingPayTimeSec()>0){
            holder.startCountDown(product);
        }

        holder.getContainerView().setOnClickListener(view -> {
            int oldSelectedPosition = selectedPosition;
            // Reads the holder's current adapter position instead of the captured position, which
            // can be stale after items move.
            selectedPosition = holder.getAdapterPosition();
            // Both the old row and the new row are redrawn, so the old card loses its selected
            // state and the new one gains it.
            notifyItemChanged(oldSelectedPosition);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                listener.onPackageSelected(product, selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder {

        public final TextView vipTypeView;
        public final TextView priceView;
        public final TextView pricePerMonthView;
        public final TextView limitedTimeView;
        public final TextView mostPopularView;
        public final ConstraintLayout containerView;

        /**
         * Null whenever no countdown is running for this card.
         */
        public CountDownTimer countDownTimer = null;

        public VipViewHolder(@NotNull View itemView) {
            super(itemView);


            vipTypeView = itemView.findViewById(R.id.tvVipType);
            priceView = itemView.findViewById(R.id.tvPrice);
            pricePerMonthView = itemView.findViewById(R.id.tvPricePerMonth);
            limitedTimeView = itemView.findViewById(R.id.tvLimitedTime);
            mostPopularView = itemView.findViewById(R.id.tvMostPopular);
            containerView = itemView.findViewById(R.id.containerVip);

        }

        public void startCountDown(Api.VipProduct data) {
            final long millisPerSecond = 1000L;
            // The total duration is the remaining seconds times 1000 ms, with one tick per second;
            // e.g. 90 seconds gives a 90000 ms timer.
            countDownTimer = new CountDownTimer(data.getRemainingPayTimeSec() * millisPerSecond, millisPerSecond) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished / 1000;
                    // Writing the remaining time back into the product means a later rebind
                    // restarts from this point instead of from the original value.
                    data.setRemainingPayTimeSec(seconds);

                    // E.g. 3725 seconds gives hour 1, minute 2 and second 5, shown as " 1: 2: 5".
                    Long hour = seconds / 3600;
                    Long minute = (seconds % 3600) / 60;
                    Long second = seconds % 60;
                    TextView timeView = getPricePerMonthView();
                    // While the timer runs, this overwrites the per-month price text that was set
                    // during binding.
                    timeView.setText(String.format("限时特惠 %2d:%2d:%2d", hour, minute, second));
                }

                @Override
                public void onFinish() {
                    // Clears the field so the holder drops the finished timer; the last shown time
                    // stays on screen.
                    cancelCountDown();
                }
            };
            countDownTimer.start();
        }

        /**
         * Does nothing when no timer is running, so binding can call it on every item.
         */
        public void cancelCountDown() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        public TextView getPricePerMonthView() {
            return pricePerMonthView;
        }

        public ConstraintLayout getContainerView() {
            return containerView;
        }

        public TextView getVipTypeView() {
            return vipTypeView;
        }

        public TextView getPriceView() {
            return priceView;
        }

        public TextView getLimitedTimeView() {
            return limitedTimeView;
        }

        public TextView getMostPopularView() {
            return mostPopularView;
        }
    }
}
