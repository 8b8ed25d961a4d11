/*
 * Lists AI styles as selectable text rows, each with its title and, when iconUrl is set, a 16dp
 * icon drawn left of the text. The adapter tracks one selected position. A tap moves the highlight
 * by rebinding the old and new rows, then passes the style to onItemClick. Each holder keeps its
 * Glide target, so a recycled row can cancel the load it started before.
 */
package com.xy.loveKeyboard.floating

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xy.loveKeyboard.R
import com.xy.loveKeyboard.api.Api
import com.xy.loveKeyboard.utils.UiState.UiHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ChatModelAdapter(
    private var models: List<Api.AiStyle>,
    private val itemWidth: Int,
    private val onItemClick: (Api.AiStyle) -> Unit
) : RecyclerView.Adapter<ChatModelAdapter.ChatModelViewHolder>() {

    private var selectedPosition = -1 // -1表示未选择任何项

    /**
     * Fresh styles replace the list; a changed list clears the highlight.
     */
    fun setModels(models: List<Api.AiStyle>) {
        // Lists that compare equal, element by element, are ignored, so the current highlight
        // survives when the same styles are delivered again.
        if (models == this.models) return
        this.models = models
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatModelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_model, parent, false)
        return ChatModelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatModelViewHolder, position: Int) {
        val model = models[position]
        val view = holder.titleView
        
        // 设置文本
        view.text = model.title
        
        // 设置选中状态
        holder.titleView.isSelected = position == selectedPosition
        
        // 加载图标（从iconUrl），加载到后作为左侧图标显示
        // A load still running for the row this holder showed before is cancelled first.
        Glide.with(view).clear(holder.iconTarget)
        if (model.iconUrl.isNullOrBlank()) {
            // No URL means no icon, and this also removes an icon left over from the row this view
            // showed earlier.
            view.setCompoundDrawables(null, null, null, null)
        } else {
            holder.iconTarget = Glide.with(view).load(model.iconUrl)
                .override(UiHelper.dpToPx(view.context, 16f)).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Runs when the load is cleared, for example by the clear call on rebind, so
                    // an old icon never stays on a reused row.
                    view.setCompoundDrawables(null, null, null, null)
                }
            })
        }
        
        // 设置点击事件处理
        holder.titleView.setOnClickListener {
            val previousSelected = selectedPosition
            // The position is read at click time instead of the bound position, because rows can
            // move after binding. For example, with row 2 selected and row 5 tapped, rows 2 and 5
            // are both rebound.
            selectedPosition = holder.adapterPosition
            
            // 更新之前选中和当前选中的项
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
            
            // 触发点击事件回调
            onItemClick(model)
        }
    }

    override fun getItemCount(): Int = models.size

    inner class ChatModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_model)
        var iconTarget: CustomTarget<Drawable>? = null
    }
}
