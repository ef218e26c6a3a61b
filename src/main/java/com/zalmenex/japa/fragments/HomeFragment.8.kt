package com.zalmenex.japa.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.base.BaseFragment
import com.zalmenex.japa.databinding.ItemChallengeHomeBinding
import com.zalmenex.japa.databinding.ItemMantraGridNewBinding
import com.zalmenex.japa.databinding.ItemRitulasHomeListBinding
import com.zalmenex.japa.databinding.ItemRoutineGridNewBinding
import com.zalmenex.japa.utils.Models.DashboardModel.DetailsModel.ItemsModel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.load
import com.zalmenex.japa.utils.loadCircleCache
import com.zalmenex.japa.utils.loadWithCache
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.visible
import kotlin.math.max

class HomeFragment : BaseFragment() {

    /* -------------------- MANTRAS -------------------- */
    private inner class MantraGroupAdapter(
        val items: List<ItemsModel.MantrasSectionModel.ItemModel>,
        val listener: (ItemsModel.MantrasSectionModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<MantraGroupAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemMantraGridNewBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemMantraGridNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            // Placeholder tiles are marked by a mantraId equal to a string resource. They get
            // bundled drawables instead of a remote image, so the listener must also handle these
            // sentinel ids.
            if (item.mantraId == getString(R.string.add_to_shortcut)) {
                load(holder.binding.imgMantraNew, R.drawable.ic_add_shortcut_new)
            } else if (item.mantraId == getString(R.string.add_manual_sessions)){
                load(holder.binding.imgCenter, R.drawable.ic_add_manual_sessions)
                load(holder.binding.imgMantraNew, R.drawable.ic_add_manual_sessions)
            } else {
                holder.binding.imgMantra.loadWithCornersCache(item.image)
                loadCircleCache(holder.binding.imgMantraNew, item.image)
            }


            holder.binding.tvMantra.text = item.mantraName
            holder.binding.root.setOnClickListener {
                listener(item)
            }
        }

        override fun getItemCount() = items.size
    }

    /* -------------------- RITUALS -------------------- */
    private inner class RitualAdapterNew(
        val items: List<ItemsModel.ItemModel>,
        val listener: (ItemsModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<RitualAdapterNew.ViewHolder>() {

        inner class ViewHolder(val binding: ItemRitulasHomeListBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRitulasHomeListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            loadWithCache(holder.binding.imageRitual, item.image)

            // The fade-scale animation restarts on every bind, including rebinds of recycled rows
            // while scrolling.
            holder.binding.rlRitualRootlayer.startAnimation(AnimationUtils.loadAnimation(getmActivity(),R.anim.fade_scale_animation));

            holder.binding.tvRitualTitle.text = item.listName
            holder.binding.tvRitualSubTitle.text = item.mantraName
            holder.binding.tvRitualProgressValue.text = item.progressText
            holder.binding.progressBar.progress = item.progressPercentage

            if (item.listColor.isNotEmpty()) {

                // listColor is stored without the leading '#'. Color.parseColor throws
                // IllegalArgumentException unless the result is a valid color, such as "ff8800"
                // becoming "#ff8800".
                val progressColor = Color.parseColor("#${item.listColor}")
                val lightProgressColor = Color.parseColor("#f3f3f3")
                val progressBar = holder.binding.progressBar
                val drawable: Drawable = progressBar.progressDrawable


                // Set the progress color
                val layerDrawable = drawable as LayerDrawable
                // This assumes the progress bar's drawable is a LayerDrawable with both
                // android.R.id.progress and android.R.id.background layers. Otherwise the cast or
                // the layer lookup fails at runtime.
                layerDrawable.findDrawableByLayerId(android.R.id.progress)
                    .setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)


                // Set the background color
                layerDrawable.findDrawableByLayerId(android.R.id.background)
                    .setColorFilter(lightProgressColor, PorterDuff.Mode.SRC_IN)

            }

            holder.binding.root.setOnClickListener {
                listener(item)
            }
        }

        override fun getItemCount() = items.size
    }


    /* -------------------- ROUTINES -------------------- */
    private inner class RoutineGroupAdapter(
        val items: List<ItemsModel.RoutinesModel.ItemModel>,
        val listener: (ItemsModel.RoutinesModel.ItemModel) -> Unit
    ) : RecyclerView.Adapter<RoutineGroupAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemRoutineGridNewBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemRoutineGridNewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]

            // A null routineId hides the row with gone(). The item still counts in getItemCount,
            // so positions are not shifted.
            if (item.routineId != null) {
                holder.binding.root.visible()

                // Both sentinel ids, add_routine and add_manual_sessions, show the same
                // add-routine icon.
                if (item.routineId == getString(R.string.add_routine)) {
                    load(holder.binding.imgMantraNew, R.drawable.ic_add_routine_new)
                } else if (item.routineId == getString(R.string.add_manual_sessions)){
                    load(holder.binding.imgMantraNew, R.drawable.ic_add_routine_new)
                } else {
                    holder.binding.imgMantraNew.loadWithCornersCache(item.image, 10)
                }


                holder.binding.tvMantra.text = item.routineName
                holder.binding.root.setOnClickListener {
                    listener(item)
                }
            } else {
                holder.binding.root.gone()
            }

        }

        override fun getItemCount() = items.size
    }


    /* -------------------- UPDATES / CHALLENGES -------------------- */
    private inner class UpdatesAdapter(
        val items: List<ItemsModel.UpdatesModel>,
        val listener: (ItemsModel.UpdatesModel) -> Unit
    ) : RecyclerView.Adapter<UpdatesAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ItemChallengeHomeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemChallengeHomeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvRitualTitle.text = item.title
            holder.binding.tvRitualSubTitle.text = item.subTitle

            // Updates never show the progress view, because it is hidden on every bind.
            holder.binding.tvRitualProgress.visibility = View.GONE
            holder.binding.root.setOnClickListener {
                listener(item)
            }
        }

        override fun getItemCount() = items.size
    }

    class WrapContentLinearLayoutManager(context: Context) :
        LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * An IndexOutOfBoundsException thrown during layout is printed rather than crashing the
         * app. That layout pass is abandoned.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }


        /**
         * Every adapter item is created, bound and measured on each measure pass. The cost grows
         * linearly with the item count.
         */
        override fun onMeasure(
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State,
            widthSpec: Int,
            heightSpec: Int
        ) {
            // Height is the sum of all measured item heights.
            var totalHeight = 0
            val count = state.itemCount

            for (i in 0 until count) {
                val view = recycler.getViewForPosition(i)
                measureChild(view, widthSpec, heightSpec)
                totalHeight += view.measuredHeight
                // Each view goes straight back to the pool, so measuring does not leave detached
                // views behind.
                recycler.recycleView(view)
            }

            setMeasuredDimension(
                RecyclerView.LayoutParams.MATCH_PARENT,
                if (totalHeight > 0) totalHeight else 0
            )
        }
    }


    class WrapMaxContentLinearLayoutManager : LinearLayoutManager {

        /**
         * This holds the result of the most recent getMaxItemHeight call.
         */
        private var maxItemHeight: Int = 0

        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        )

        /**
         * Returns the tallest natural height among all items. Passing spec 0 means UNSPECIFIED
         * with size 0, so children measure unconstrained. For example, heights 120, 180 and 150
         * give 180. A null recycler or zero items gives 0. The value is reset on every call, so a
         * stale maximum never carries over.
         */
        fun getMaxItemHeight(recycler: RecyclerView.Recycler?): Int {
            maxItemHeight = 0
            for (i in 0 until itemCount) {
                val view = recycler?.getViewForPosition(i)
                if (view != null) {
                    measureChild(view, 0, 0)
                    val viewMeasuredHeight = view.measuredHeight
                    val maxHeight = max(maxItemHeight, viewMeasuredHeight)
                    maxItemHeight = maxHeight
                    recycler?.recycleView(view)
                }
            }
            return maxItemHeight
        }

    }

}
