/*
 * Shows a fixed list of nine Visual items in a RecyclerView, inflating each row through data
 * binding and handing it to VisualHolder along with the current selection. A tap updates
 * selectedVisual, redraws the old and new rows, and then calls onClick on the fragment, which must
 * implement VisualListener.
 */
package com.belderel.appmybox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belderel.appmybox.R
import com.belderel.appmybox.adapter.binder.VisualHolder
import com.belderel.appmybox.adapter.listener.VisualListener
import com.belderel.appmybox.databinding.RecyclerViewVisualBinding
import com.belderel.appmybox.model.Visual

/**
 * Adapter for chooser of Visuals.
 *
 */
class VisualAdapter(val fragment: Fragment): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until the user taps a row; VisualHolder receives it on every bind to decide how to draw
     * each item.
     */
    var selectedVisual: Visual? = null
    var list: List<Visual> = arrayListOf(Visual("visual-01"), Visual("visual-02"), Visual("visual-03"), Visual("visual-04"),
        Visual("visual-05"), Visual("visual-06"), Visual("visual-07"), Visual("visual-08"), Visual("visual-09"))

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: RecyclerViewVisualBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.recycler_view_visual,
            parent,
            false
        )
        return VisualHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val visual = list[position]
        (holder as VisualHolder).bind(visual, selectedVisual, fragment)
        holder.itemView.setOnClickListener {
            // Redraw the previously selected row so its highlight clears; indexOf gives -1 when
            // nothing is selected yet.
            notifyItemChanged(list.indexOf(selectedVisual))
            selectedVisual = visual
            // Uses the position captured at bind time to redraw the tapped row with its new
            // selected state.
            notifyItemChanged(position)
            (fragment as VisualListener).onClick()
        }
    }
}
