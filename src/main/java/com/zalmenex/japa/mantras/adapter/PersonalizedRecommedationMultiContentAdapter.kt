/*
 * Renders a list of ritual content items in a RecyclerView, picking a row layout from each item's
 * type string. getItemViewType maps the type to an integer code, onCreateViewHolder inflates the
 * matching layout and holder for that code, and onBindViewHolder repeats the mapping to cast the
 * holder and fill it. Text rows share one path: an optional style name is applied through
 * updateFont, then the caption is set as plain text or, when it contains tag-like markup, through
 * setTextViewHTML. That path swaps each link span for a clickable span that opens either an in-app
 * deep link or an external URL.
 */
package com.zalmenex.japa.mantras.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalmenex.japa.R
import com.zalmenex.japa.mantras.model.RecommendationMantrasDetailModel
import com.zalmenex.japa.utils.canOpenUrl
import com.zalmenex.japa.utils.inflate
import com.zalmenex.japa.utils.loadGlideCache
import com.zalmenex.japa.utils.openDeeplinkFromWeb
import com.zalmenex.japa.utils.print

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The activity is used to load fonts and to open links. contentItems is read by position on every
 * bind and its size is the item count, so changes to it must be followed by a RecyclerView notify
 * call.
 */
class PersonalizedRecommedationMultiContentAdapter(
    var activity: Activity,
    val contentItems: ArrayList<RecommendationMantrasDetailModel.DetailsModel.ItemsModel.RitualContentModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent each time a holder is created; because it is lateinit, reading it before
     * the first onCreateViewHolder call throws.
     */
    lateinit var context: Context

    /**
     * View-type codes returned by getItemViewType. Each must differ from the others and from 0,
     * the code an unknown type string falls back to, or two kinds of row would share a holder. The
     * MARK_DONE_BUTTON code has no branch in onCreateViewHolder, so those rows get the plain text
     * holder.
     */
    private val LAYOUT_TYPE_DESCRIPTION = 11
    private val LAYOUT_TYPE_TITLE = 12
    private val LAYOUT_TYPE_MARK_DONE_BUTTON = 13
    private val LAYOUT_LIST_BULLET = 16
    private val LAYOUT_LIST_NUMBER = 17
    private val LAYOUT_LIST_IMAGE = 18
    private val LAYOUT_TYPE_WEBLINK = 20
    private val LAYOUT_IMAGE = 21

    /**
     * Matches one tag: a '<', then any run of double-quoted strings, single-quoted strings or
     * characters other than quotes and '>', then a '>'. Quoted parts may contain '>', so a quoted
     * attribute holding '>' stays inside one match. For "<b>Om</b>", find() hits at "<b>"; for "2
     * < 3" there is no closing '>' and nothing matches.
     */
    private val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    /**
     * Compiled once per adapter and reused by every hasHTMLTags call.
     */
    private val pattern: Pattern = Pattern.compile(HTML_PATTERN)


    /**
     * Called by RecyclerView with a code from getItemViewType. Any code without a branch here,
     * including the MARK_DONE_BUTTON code and the 0 fallback, inflates the plain article text
     * layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        return if (viewType == LAYOUT_TYPE_DESCRIPTION) {
            DescriptionViewHolder(parent.inflate(R.layout.item_three_day_rituals_description))
        } else if (viewType == LAYOUT_TYPE_TITLE) {
            TitleViewHolder(parent.inflate(R.layout.item_three_day_rituals_title))
        } else if (viewType == LAYOUT_LIST_BULLET) {
            BulletListViewHolder(parent.inflate(R.layout.item_three_day_rituals_list_bullet))
        } else if (viewType == LAYOUT_LIST_NUMBER) {
            NumberListViewHolder(parent.inflate(R.layout.item_three_day_rituals_list_numbers))
        } else if (viewType == LAYOUT_LIST_IMAGE) {
            ImageListViewHolder(parent.inflate(R.layout.item_three_day_rituals_list_image))
        } else if (viewType == LAYOUT_TYPE_WEBLINK) {
            WebLinkViewHolder(parent.inflate(R.layout.item_three_day_rituals_weblink))
        } else if (viewType == LAYOUT_IMAGE) {
            ImageViewHolder(parent.inflate(R.layout.item_three_day_rituals_image))
        } else {
            TextViewHolder(parent.inflate(R.layout.item_article_text))
        }
    }

    /**
     * Recomputes the type for the position and casts the holder to the class created for that
     * code. RecyclerView only hands back holders made for the same view type, so the casts match
     * as long as this method and onCreateViewHolder keep the same branches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)


        if (viewType == LAYOUT_TYPE_DESCRIPTION) {
            val descriptionViewHolder = holder as DescriptionViewHolder
            val model = contentItems[position]

            val font_family = model.value_font_family
            // A style is applied only when the item names one; otherwise the text view keeps
            // whatever typeface and size it already has.
            if (font_family != null && font_family.isNotEmpty()) {
                updateFont(descriptionViewHolder.tvDescription, font_family)
            }
            var description =" Caption ==> ${model.caption}"
          println(description)
            // Unlike the other rows, any exception raised while setting the caption is caught
            // here; the row then keeps its previous text and only a marker line is printed.
            try{
                // Markup decides the path: "<i>Chant</i>" goes through setTextViewHTML and shows
                // italic text, while "Chant 108 times" is set as it is.
                if (hasHTMLTags(model.caption)) {
                    setTextViewHTML(descriptionViewHolder.tvDescription, model.caption)
                } else {
                    descriptionViewHolder.tvDescription.setText(model.caption)
                }
            }
            catch (e:Exception){
                println(" Entered Exception ")
            }

        } else if (viewType == LAYOUT_TYPE_TITLE) {
            val descriptionViewHolder = holder as TitleViewHolder
            val model = contentItems[position]
            val font_family = model.value_font_family
            if (font_family != null && font_family.isNotEmpty()) {
                val textView = descriptionViewHolder.tvTitle
                updateFont(textView, font_family)
            }
            if (hasHTMLTags(model.caption)) {

                setTextViewHTML(descriptionViewHolder.tvTitle, model.caption)
            }
            else descriptionViewHolder.tvTitle.setText(model.caption)

        } else if (viewType == LAYOUT_TYPE_WEBLINK) {
            val descriptionViewHolder = holder as WebLinkViewHolder
            val model = contentItems[position]

            val font_family = model.value_font_family
            if (font_family != null && font_family.isNotEmpty()) {
                val textView = descriptionViewHolder.tvWebLink
                updateFont(textView, font_family)
            }

            if (hasHTMLTags(model.caption)) {
                setTextViewHTML(descriptionViewHolder.tvWebLink, model.caption)
            } else {
                descriptionViewHolder.tvWebLink.setText(model.caption)
            }
            // The listener is set on every bind and replaces the one left from the item this
            // holder showed before. A tap opens model.url only when externalFlag is exactly "Y";
            // for any other value the tap does nothing.
            descriptionViewHolder.lay_main.setOnClickListener {
                if (model.externalFlag == "Y") {
                    activity?.let {
                        canOpenUrl(activity, model.url)
                    }
                }
            }

            descriptionViewHolder.tvOpen.setText(model.buttonText)
        } else if (viewType == LAYOUT_LIST_BULLET) {
            val descriptionViewHolder = holder as BulletListViewHolder
            val model = contentItems[position]


            val font_family = model.value_font_family
            if (font_family != null && font_family.isNotEmpty()) {
                val textView = descriptionViewHolder.tvContent
                updateFont(textView, font_family)
            }

            if (hasHTMLTags(model.caption)) {
                setTextViewHTML(descriptionViewHolder.tvContent, model.caption)
            } else {
                descriptionViewHolder.tvContent.setText(model.caption)
            }
        } else if (viewType == LAYOUT_LIST_NUMBER) {
            val descriptionViewHolder = holder as NumberListViewHolder
            val model = contentItems[position]

            val font_family = model.value_font_family
            if (font_family != null && font_family.isNotEmpty()) {
                val textView = descriptionViewHolder.tvContent
                updateFont(textView, font_family)
            }

            if (hasHTMLTags(model.caption)) {
                setTextViewHTML(descriptionViewHolder.tvContent, model.caption)
            } else {
                descriptionViewHolder.tvContent.setText(model.caption)

            }
            // The number comes from the item's own index value, not from the adapter position.
            descriptionViewHolder.tvIndex.setText(model.index)
        } else if (viewType == LAYOUT_LIST_IMAGE) {
            val descriptionViewHolder = holder as ImageListViewHolder
            val model = contentItems[position]

            val font_family = model.value_font_family
            if (font_family != null && font_family.isNotEmpty()) {
                val textView = descriptionViewHolder.tvContent
                updateFont(textView, font_family)
            }

            if (hasHTMLTags(model.caption)) {
                setTextViewHTML(descriptionViewHolder.tvContent, model.caption)
            } else {
                descriptionViewHolder.tvContent.setText(model.caption)
            }
        } else if (viewType == LAYOUT_IMAGE) {
            val descriptionViewHolder = holder as ImageViewHolder
            val model = contentItems[position]
            // The image row has no caption; only imagePath is loaded into imgView through
            // loadGlideCache.
            loadGlideCache(descriptionViewHolder.imgView, model.imagePath)

            holder.itemView.setOnClickListener {
            }
        } else {
            // Reached for every code without its own branch above, so unknown items and
            // MARK_DONE_BUTTON items show their caption as plain article text.
            val textViewHolder = holder as TextViewHolder
            val model = contentItems[position]

            val font_family = model.value_font_family
            if (font_family != null && font_family.isNotEmpty()) {
                val textView = textViewHolder.innerCaption
                updateFont(textView, font_family)
            }

            if (hasHTMLTags(model.caption)) {
                setTextViewHTML(textViewHolder.innerCaption, model.caption)
            } else {
                textViewHolder.innerCaption.setText(model.caption)
            }
        }
    }

    /**
     * Matches the type string exactly and case-sensitively. "LIST" and "LIST_BULLET" share the
     * bullet layout, and the web link type matches only in lower case, so "WEBLINK" falls to the
     * default. Any other value, null included, takes super.getItemViewType, which returns 0 and
     * leads to the text holder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = contentItems[position]
        val type = model.type
        when (type) {
            "TITLE" -> return LAYOUT_TYPE_TITLE
            "DESCRIPTION" -> return LAYOUT_TYPE_DESCRIPTION
            "LIST_BULLET" -> return LAYOUT_LIST_BULLET
            "LIST" -> return LAYOUT_LIST_BULLET
            "LIST_NUMBER" -> return LAYOUT_LIST_NUMBER
            "MARK_DONE_BUTTON" -> return LAYOUT_TYPE_MARK_DONE_BUTTON
            "LIST_IMAGE" -> return LAYOUT_LIST_IMAGE
            "weblink" -> return LAYOUT_TYPE_WEBLINK
            "IMAGE" -> return LAYOUT_IMAGE

            else -> return super.getItemViewType(position)
        }
    }

    inner class ViewHolder(
        itemView: View, ) :
        RecyclerView.ViewHolder(itemView) {
        val layoutContainer: LinearLayoutCompat = itemView.findViewById(R.id.layoutContainer)
    }


    override fun getItemCount(): Int {
        return contentItems.size
    }

    /**
     * Returns true when the text holds at least one tag-shaped match of pattern. A null caption
     * makes Pattern.matcher throw a NullPointerException; it is printed and turned into false, so
     * null captions take the plain setText path.
     */
    private fun hasHTMLTags(textAreadContent: String?): Boolean {
        var isHTML: Boolean
        try {
            val matcher: Matcher = pattern.matcher(textAreadContent)
            isHTML = matcher.find()
        } catch (e: Exception) {
            e.print()
            isHTML = false;
        }
        return isHTML
    }

    /**
     * Html.fromHtml turns markup into styled spans, and each anchor becomes a URLSpan. The result
     * is copied into a SpannableStringBuilder so those spans can be swapped for clickable ones.
     * LinkMovementMethod is set so that taps on the text reach the clickable spans; without it the
     * links render but do not respond.
     */
    fun setTextViewHTML(text: TextView, html: String?) {
        val sequence: CharSequence = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(sequence)
        // The spans are collected before the loop because makeLinkClickable removes each URLSpan
        // from the builder as it replaces it.
        val urls: Array<URLSpan> = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.setText(strBuilder)
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, plus a blue colour
     * span. The link keeps its place in the text, but its click is handled here instead of by the
     * default URL handling.
     */
    fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan?) {
        // The range and flags must be read before removeSpan at the end, because a removed span no
        // longer reports its start and end.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                println(":// span url ${span?.url}")
                // The url is checked at click time: links with the in-app scheme go to
                // openDeeplinkFromWeb, and all other links go to canOpenUrl.
                if (span?.url!!.startsWith("align27://")) {
                    // In-app deep link: the part after "://" names the screen, an optional "?key=value" carries the argument
                    val Url = span?.url.toString()
                    // Example: "<scheme>://mantra?id=5" splits on "://" into ["<scheme>",
                    // "mantra?id=5"]; the "?" is at index 6, so the query branch runs.
                    val arr: List<String> = Url.split("://")
                    // Because the test is indexOf > 0, a '?' at index 0 or no '?' at all sends
                    // control to the else branch, which passes the whole part after "://" as the
                    // screen name.
                    if (arr[1].indexOf("?") > 0) {

                        // Splitting "mantra?id=5" on "=" gives ["mantra?id", "5"]; the text before
                        // "?" in the first part, "mantra", becomes the screen and "5" becomes the
                        // value. Only the element after the first "=" is passed, so "a?x=1&y=2"
                        // yields the value "1&y".
                        val arr1: List<String> = arr[1].split("=")
                        openDeeplinkFromWeb(activity, span!!.url, arr1[0].split("?")[0], arr1[1])
                    } else {

                        openDeeplinkFromWeb(activity, span!!.url, arr[1])
                    }
                } else {
                    // Links that do not use the in-app scheme are handed to canOpenUrl unchanged.
                    canOpenUrl(activity, span?.url?:"")
                }


            }
        }
        // The clickable span reuses the original flags. The colour span is exclusive at both ends,
        // so text inserted at either edge does not take the colour.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        strBuilder.removeSpan(span)
    }


    /**
     * Each holder looks up its views once at creation, so binding does not search the view tree.
     * Every findViewById here relies on the id existing in the layout inflated for that type.
     */
    class DescriptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var layout_main = itemView.findViewById<LinearLayoutCompat>(R.id.layout_main)
        var tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        var recyclerAVView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    }

    class TitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var layout_main = itemView.findViewById<LinearLayoutCompat>(R.id.layout_main)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var recyclerAVView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    }

    class WebLinkViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvWebLink = itemView.findViewById<AppCompatTextView>(R.id.tvWebLinkTitle)
        var lay_main = itemView.findViewById<LinearLayoutCompat>(R.id.lay_main)
        var tvOpen = itemView.findViewById<AppCompatTextView>(R.id.tvOpen)
    }

    class BulletListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvContent = itemView.findViewById<AppCompatTextView>(R.id.tvContent)
    }

    class NumberListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvContent = itemView.findViewById<AppCompatTextView>(R.id.tvContent)
        var tvIndex = itemView.findViewById<AppCompatTextView>(R.id.tvIndex)
    }

    class ImageListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvContent = itemView.findViewById<AppCompatTextView>(R.id.tvContent)
        var imgView = itemView.findViewById<AppCompatImageView>(R.id.imgView)
    }

    class TextViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var innerCaption: TextView = itemView.findViewById(R.id.innerCaption)
    }

    class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imgView = itemView.findViewById<AppCompatImageView>(R.id.imgView)
    }

    /**
     * Maps a style name to a typeface, a size and extra line spacing. textSize is set in sp, and
     * setLineSpacing adds its first value to each line's height while keeping the multiplier at
     * 1.0. Example: "Headline1" gives medium weight at 26sp with 1.0 added. Unknown names get the
     * same regular 16sp setup with 1.4 added that "Caption" and "Button" use.
     */
    private fun updateFont(textView: TextView, font_family: String) {
        when (font_family) {
            "Caption" -> {
                // Fonts are loaded from the activity's resources on every call. Name matching is
                // exact and case-sensitive, so "caption" in lower case takes the default branch.
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_regular)
                textView.textSize = 16f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            "Subtitle1" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 22f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            "Subtitle2" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 20f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            "Body1" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 18f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            "Body2" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 16f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            "Overline" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_medium)
                textView.textSize = 18f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            "Headline1" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_medium)
                textView.textSize = 26f
                textView.setLineSpacing(1.0f, 1.0f)
            }

            "Headline2" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_medium)
                textView.textSize = 24f
                textView.setLineSpacing(1.0f, 1.0f)
            }

            "Headline3" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_medium)
                textView.textSize = 22f
                textView.setLineSpacing(1.1f, 1.0f)
            }

            "Headline4" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 20f
                textView.setLineSpacing(1.1f, 1.0f)
            }

            "Headline5" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 18f
                textView.setLineSpacing(1.2f, 1.0f)
            }

            "Headline6" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_semibold)
                textView.textSize = 16f
                textView.setLineSpacing(1.2f, 1.0f)
            }

            "Button" -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_regular)
                textView.textSize = 16f
                textView.setLineSpacing(1.4f, 1.0f)
            }

            else -> {
                textView.typeface = ResourcesCompat.getFont(activity, R.font.inter_regular)
                textView.textSize = 16f
                textView.setLineSpacing(1.4f, 1.0f)
            }
        }
    }

}
