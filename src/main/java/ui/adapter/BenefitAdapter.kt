/*
 * Shows the VIP page reviews in a RecyclerView. setItems copies the list into the adapter's own
 * list, each row inflates a VipCommitBinding kept by its holder, and binding fills in nick name,
 * title and content.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipCommitBinding

/**
 * One user review on the VIP page; stars is kept with the review but item_vip_commit has no view
 * for it.
 */
data class BenefitItem(val nickName: String, val title: String, val stars: Int, val content: String)

class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder>() {

    private val items = ArrayList<BenefitItem>()

    fun setItems(items: List<BenefitItem>) {
        // The caller's list is copied, so later changes to it are not seen until setItems is
        // called again; notifyDataSetChanged then redraws every row.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder =
        BenefitViewHolder(VipCommitBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val item = items[position]
        holder.binding.nickNameTv.text = item.nickName
        holder.binding.titleView.text = item.title
        holder.binding.contentTv.text = item.content
    }

    override fun getItemCount(): Int = items.size

    class BenefitViewHolder(val binding: VipCommitBinding) : RecyclerView.ViewHolder(binding.root)
}
