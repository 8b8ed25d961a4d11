/*
 * Gives each grid cell offsets so that spanCount columns are separated by spacing pixels, with
 * each gap split between neighbouring cells. With includeEdge, the outer left and right edges, the
 * first row's top and every cell's bottom also get spacing. Without it, only rows after the first
 * get a top gap.
 */
package com.xy.loveKeyboard.floating

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Example: with spacing 12 and spanCount 3, column 0 gets left 12 and right 4, while
            // column 1 gets left 8 and right 8.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
