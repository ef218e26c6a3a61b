/*
 * Builds the mantras screen as a vertical list of sections, each with its own nested RecyclerView.
 * getItemViewType turns a section's listType into CATEGORY, TAGS or the default 0, and
 * onCreateViewHolder picks a layout from that. onBindViewHolder fills the nested list: a
 * two-column grid of MantrasAdapter tiles for CATEGORY, or a three-column grid of
 * CollectionsAdapter items for TAGS. The context is captured in onCreateViewHolder and read during
 * binding, so binding relies on RecyclerView creating a holder before it binds one.
 */
package com.zalmenex.japa.mantras.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.mantras.listener.MantrasListener
import com.zalmenex.japa.mantras.model.MantrasModel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.inflate
import com.zalmenex.japa.utils.visible

class MantrasBaseAdapter(
    val items: List<MantrasModel.DetailsModel.Item>,
    val listener: MantrasListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var textColor = ""
    private lateinit var context: Context
    /**
     * Both values are nonzero so that neither collides with the default view type 0, which selects
     * DummyHolder.
     */
    private val CATEGORY = 1
    private val TAGS = 2
    private var isGoodDayLoaded = false

    override fun getItemViewType(position: Int): Int {
        val currentItem = items[position]
        return when (currentItem.listType) {
            "CATEGORY" -> {
                CATEGORY
            }
            "TAGS" -> {
                TAGS
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for the GridLayoutManager built in onBindViewHolder. It is lateinit, so reading it
        // before any holder is created would throw.
        context = parent.context
        return when (viewType) {
            CATEGORY ->
                MantrasViewHolder(parent.inflate(R.layout.item_mantras_category))
            TAGS ->
                MantrasViewHolder(parent.inflate(R.layout.item_mantras_base))

            else ->
                DummyHolder(parent.inflate(R.layout.dummy_layou))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any animation still running on the section view when it leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        val item = items[position]
        val type = getItemViewType(position)
        when (type) {
            CATEGORY -> {
                (holder as MantrasViewHolder).apply {

                    rlTitleLayer.gone()
                    txtTitle.text = item.title

                    // Each bind creates a new GridLayoutManager and MantrasAdapter, so a recycled
                    // section holder drops the inner list it showed before.
                    recylerView.setHasFixedSize(true)
                    val gridLayoutManager = GridLayoutManager(context, 2)
                    // Worked example: inner display types RECTANGLE, SQUARE, SQUARE give spans 2,
                    // 1, 1. That is one full-width tile, then two side by side.
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Asks the inner MantrasAdapter, which is set below. Unknown display
                            // types are TYPE_FULL_WIDTH too. If no adapter is set, the null type
                            // gets span 1.
                            val holderType = recylerView.adapter?.getItemViewType(position)
                            return if (holderType == MantrasAdapter.TYPE_FULL_WIDTH) {
                                2 // Full width for TYPE_FULL_WIDTH item
                            } else {
                                1 // Regular width for other items
                            }
                        }
                    }
                    recylerView.layoutManager = gridLayoutManager
                    // The span lookup reads recylerView.adapter when layout runs rather than when
                    // it is created, so it sees the adapter assigned here.
                    recylerView.adapter = MantrasAdapter(item.items, listener, item.listType)
                }
            }
            TAGS -> {
                (holder as MantrasViewHolder).apply {

                    // The title layer is set in both branches because CATEGORY hides it and TAGS
                    // shows it.
                    rlTitleLayer.visible()
                    txtTitle.text = item.title
                    txtSeeAll.gone()
                    recylerView.setHasFixedSize(true)
                    recylerView.layoutManager = GridLayoutManager(context, 3)
                    recylerView.adapter = CollectionsAdapter(item.items, listener)

                }
            }
            else -> {
                (holder as DummyHolder).apply {

                }
            }
        }
    }


    inner class MantrasViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: AppCompatTextView = itemView.findViewById(R.id.txtTitle)
        val txtSeeAll: AppCompatTextView = itemView.findViewById(R.id.txtSeeAll)
        val recylerView: RecyclerView = itemView.findViewById(R.id.recylerView)
        val rlTitleLayer: ConstraintLayout = itemView.findViewById(R.id.rlTitleLayer)

    }

    class DummyHolder(v: View) : RecyclerView.ViewHolder(v) {

    }
}
