/*
 * Shows twelve hex color swatches in a list and returns the tapped color string to the calling
 * activity. mSetAdapter gives the adapter the color array and this activity as listener. Each
 * bound row paints its swatch and, on click, calls passString, which sets RESULT_OK with the color
 * and finishes.
 */
package com.welvenix.ui.themes_wallpapers

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvenix.R
import com.welvenix.listener.HomeListener
import unnamed.doBack
import unnamed.setDebounceClickListener
import unnamed.statusBarWhite

class SolidColorActivity : AppCompatActivity(), HomeListener {
    private lateinit var solidColorList: Array<String>
    private var selectedColor = ""
    override fun onCreate(savedInstanceState :Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        setContentView(R.layout.activity_solid_color)
        inIt()
        mSetAdapter()
    }

    private fun inIt() {
        findViewById<ImageView>(R.id.backBtnToolbar).doBack()
        findViewById<TextView>(R.id.headingToolbar).text=getString(R.string.solid_color)

    }

    private fun mSetAdapter() {

        // Color.parseColor accepts these "#RRGGBB" strings; an entry in another form would throw
        // IllegalArgumentException when its row is bound.
        solidColorList = arrayOf("#644D52","#3190BB","#55626F","#35558A",
            "#3190BB","#63BDCF","#66D2D5","#BBE4E5","#7ACBA5",
            "#FEEFA9","#FFFEA2","#AED8C7" )
        val solidColorAdapter=SolidColorAdapter()
        findViewById<RecyclerView>(R.id.solidScRV).adapter=solidColorAdapter
        // Until setColor runs, getItemCount reports 0 and no rows are bound, so the listener is
        // never read before it is assigned.
        solidColorAdapter.setColor(solidColorList,this)

    }

    /**
     * The "EXTRA_DATA" extra holds the hex string itself, such as "#63BDCF". A null color is
     * ignored, and the activity stays open with no result set.
     */
    override fun passString(color: String?) {
        color?.let {
            selectedColor=it
            Log.e("###", "color: $color")
            val returnIntent = Intent().apply {
                putExtra("EXTRA_DATA", selectedColor)
            }
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    class SolidColorAdapter :RecyclerView.Adapter<SolidColorAdapter.SolidColorViewHolder>(){
        lateinit var solidColorList:Array<String>
       lateinit var homeListener: HomeListener
        inner class SolidColorViewHolder(view : View): RecyclerView.ViewHolder(view){
            fun bind(position: Int) {
                itemView.apply {
                    // A six-digit value gets full alpha, so "#644D52" becomes the opaque color
                    // 0xFF644D52.
                    findViewById<ImageView>(R.id.solidColorTv).setBackgroundColor(Color.parseColor(solidColorList[position]))
                    findViewById<ImageView>(R.id.solidColorTv).setDebounceClickListener {
                        // The click uses the position captured at bind time. Since the array never
                        // changes after setColor, that position still names the tapped swatch.
                        homeListener.passString(solidColorList[position])
                        Log.e("###", "solidColorList: ${solidColorList[position]}", )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolidColorViewHolder {
            return SolidColorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_solid_colors,parent,false))
        }

        override fun getItemCount(): Int {
            // The guard keeps RecyclerView's early count queries from reading the uninitialized
            // lateinit array.
            return if (::solidColorList.isInitialized) solidColorList.size else 0
        }

        override fun onBindViewHolder(holder: SolidColorViewHolder, position: Int) {
            holder.bind(position)
        }
        fun setColor(solidColorList :Array<String>,homeListener: HomeListener){
            this.solidColorList =solidColorList
            this.homeListener=homeListener
            notifyDataSetChanged()

        }
    }
}
