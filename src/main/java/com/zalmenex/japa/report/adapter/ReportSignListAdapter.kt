/*
 * Binds each sign item to a row of the item_report_profile_list layout, showing its name, a
 * corner-rounded image and, depending on selectedFlag, a purchase status icon. Tapping a row
 * switches that icon to the selected drawable, shows or hides the selected background, and hands
 * the item to the optional listener. The context field is assigned only in onCreateViewHolder, so
 * that must run before context is read. The two getImageForSign helpers map upper-case sign names
 * to light or dark drawable ids.
 */
package com.zalmenex.japa.report.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalmenex.japa.R
import com.zalmenex.japa.report.listener.IClickListener
import com.zalmenex.japa.report.model.ReportProductDetailsModel
import com.zalmenex.japa.utils.gone
import com.zalmenex.japa.utils.inflate
import com.zalmenex.japa.utils.invisible
import com.zalmenex.japa.utils.loadWithCornersCache
import com.zalmenex.japa.utils.visible
import javax.inject.Singleton

/**
 * When listener is null, a tap still updates the row's icons but the item goes nowhere.
 */
@Singleton
class ReportSignListAdapter(val items: List<ReportProductDetailsModel.DetailsModel.ItemsModel.Sign>, val activity: FragmentActivity, val listener: IClickListener?, val onlyBuy:String) :
    RecyclerView.Adapter<ReportSignListAdapter.ViewHolder>() {
    /**
     * Reassigned from the parent each time a holder is created; reading it before the first
     * onCreateViewHolder throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(parent.inflate(R.layout.item_report_profile_list))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding, such as one from an out-of-range position, is only printed,
        // so the row stays partly bound and the list keeps running.
        try {
            val data = this.items[position]
            holder.txtName.text = data.signName

            println("SelectedFlag ==> ${data.selectedFlag}")
            println("SignKey ==> ${data.signKey}")
            println("SignName ==> ${data.signName}")
            println("Type ==> ${data.type}")
            println("Image ==> ${data.image}")

            // The flag is compared ignoring case, so "y" also hides the status icon; any other
            // value, including empty, shows it, while the purchased label stays invisible either
            // way.
            if (data.selectedFlag.equals("Y", ignoreCase = true)) {
                holder.tv_purchased.invisible()
                holder.imgPurchaseStatus.invisible()
            } else {
                holder.tv_purchased.invisible()
                holder.imgPurchaseStatus.visible()
            }

            // Each bind replaces the previous click listener, so the lambda sees this position's
            // item. This check is case-sensitive: only an exact "N" hides the selected background,
            // and any other flag shows it. Both paths set the selected drawable and pass the item
            // to the Any overload of itemClick, without changing the item's flag.
            holder.rlRootLayer.setOnClickListener {
                    if (data.selectedFlag.equals("N")) {
                        holder.imgPurchaseStatus.setImageResource(R.drawable.ic_report_selected)
                        holder.imgSelectedBg.gone()
                        listener?.itemClick(data)
                    } else {
                        holder.imgSelectedBg.visible()
                        holder.imgPurchaseStatus.setImageResource(R.drawable.ic_report_selected)
                        listener?.itemClick(data)

                    }
            }

            // The icon is reloaded and made visible on every bind, whatever the flag.
            holder.imgIcon.loadWithCornersCache(data.image, 30, 6)

            holder.imgIcon.visible()

        }catch (e:Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * An empty list yields zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view is looked up once, when the holder is created; because the fields are non-null, an
     * id missing from the layout fails at that point.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtName: AppCompatTextView = itemView.findViewById(R.id.name)
        val imgIcon: AppCompatImageView = itemView.findViewById(R.id.imgIcon)
        val rlRootLayer: RelativeLayout = itemView.findViewById(R.id.rlRootLayer)
        val checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
        val tv_purchased: AppCompatTextView = itemView.findViewById(R.id.tv_purchased)
        val imgPurchaseStatus: AppCompatImageView = itemView.findViewById(R.id.imgPurchaseStatus)
        val imgSelectedBg: AppCompatImageView = itemView.findViewById(R.id.imgSelectedBg)
    }

    /* Function to get image for each sign
     * @param[sign] String of the sign type
     * @return Int : returns drawable of each sign, or 0 for an unknown sign
     */
    fun getImageForSign(sign: String?): Int {
        // Matching is exact and case-sensitive: "LEO" gives ic_predicition_leo, while "Leo" or
        // null falls to else and returns 0.
        println(":// getImageForSign $sign")

        return when (sign) {
            "PISCES" -> R.drawable.ic_predicition_pisces
            "TAURUS" -> R.drawable.ic_predicition_taurus
            "SCORPIO" -> R.drawable.ic_predicition_scorpio
            "AQUARIUS" -> R.drawable.ic_predicition_aquarius
            "SAGITTARIUS" -> R.drawable.ic_predicition_sagittarius
            "LEO" -> R.drawable.ic_predicition_leo
            "ARIES" -> R.drawable.ic_predicition_aries
            "LIBRA" -> R.drawable.ic_predicition_libra
            "VIRGO" -> R.drawable.ic_predicition_virgo
            "CAPRICORN" -> R.drawable.ic_predicition_capricorn
            "CANCER" -> R.drawable.ic_predicition_cancer
            "GEMINI" -> R.drawable.ic_predicition_gemini
            else -> 0
        }
    }

    /* Function to get image for each sign
     * @param[sign] String of the sign type
     * @return Int : returns dark drawable of each sign, or 0 for an unknown sign
     */
    fun getImageForSignDark(sign: String?): Int {
        // Uses the same twelve keys as getImageForSign, so both return 0 for the same inputs.
        return when (sign) {
            "PISCES" -> R.drawable.ic_predicition_pisces_dark
            "TAURUS" -> R.drawable.ic_predicition_taurus_dark
            "SCORPIO" -> R.drawable.ic_predicition_scorpio_dark
            "AQUARIUS" -> R.drawable.ic_predicition_aquarius_dark
            "SAGITTARIUS" -> R.drawable.ic_predicition_sagittarius_dark
            "LEO" -> R.drawable.ic_predicition_leo_dark
            "ARIES" -> R.drawable.ic_predicition_aries_dark
            "LIBRA" -> R.drawable.ic_predicition_libra_dark
            "VIRGO" -> R.drawable.ic_predicition_virgo_dark
            "CAPRICORN" -> R.drawable.ic_predicition_capricorn_dark
            "CANCER" -> R.drawable.ic_predicition_cancer_dark
            "GEMINI" -> R.drawable.ic_predicition_gemini_dark
            else -> 0
        }
    }


}
