/*
 * Lets a Spinner show an icon beside each entry. Both the closed view and the drop-down rows come
 * from row, which reuses a recycled view when given one and fills in its text and image.
 */
package com.welvenix.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.welvenix.R

/** Spinner rows of [layout] showing texts[i] beside the drawable images[i]. */
class SpinnerAdapter(
    context: Context,
    private val layout: Int,
    private val texts: ArrayList<String>,
    private val images: Array<Int>
) : ArrayAdapter<String>(context, layout, texts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        row(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        row(position, convertView, parent)

    private fun row(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row already has the layout, so only the text and image are rewritten.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        view.findViewById<TextView>(R.id.spinnerText).text = texts[position]
        // Each position indexes both lists, so images needs at least as many entries as texts.
        view.findViewById<ImageView>(R.id.spinnerImage).setImageResource(images[position])
        return view
    }
}
