/*
 * Shows AiText entries as cards in a RecyclerView, each showing its content text. Tapping the
 * whole card or its copy button hands the bound item to the one onItemClick callback given at
 * construction.
 */
package com.xy.loveKeyboard.floating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xy.loveKeyboard.R

class AiTextAdapter(
    private val onItemClick: (AiText) -> Unit
) : RecyclerView.Adapter<AiTextAdapter.AiTextViewHolder>() {

    private var items: List<AiText> = emptyList()

    /**
     * Stores the given list as it is and rebinds every row, so passing an empty list clears the
     * view.
     */
    fun setAiTexts(aiTexts: List<AiText>) {
        items = aiTexts
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiTextViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_text, parent, false)
        return AiTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: AiTextViewHolder, position: Int) {
        // The item is captured here, so both listeners below report the entry that was bound at
        // this moment.
        val item = items[position]
        holder.contentView.text = item.content
        
        // 点击整个卡片也会触发回调
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
        
        // 点击复制按钮触发回调
        holder.copyButton.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class AiTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val contentView: TextView = view.findViewById(R.id.tv_content)
        val copyButton: View = view.findViewById(R.id.btn_copy)
    }
}
