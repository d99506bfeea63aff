/*
 * Lists feature tiles from feature_item, showing each feature's name and passing taps to the
 * onOpen callback, which decides what to open. Each holder looks up its TextView once. Each bind
 * replaces the click listener with one that carries that row's name.
 */
package com.garnedor.intellinectsschool.intellitestschool.home.dash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.home.dash.models.FeatureModel

/** Home's feature tiles; a tap hands the feature's name to onOpen. */
class FeatureListAdapter(private val features: List<FeatureModel>, private val onOpen: (String) -> Unit) :
    RecyclerView.Adapter<FeatureListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvFeatureName: TextView = view.findViewById(R.id.tv_feature_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.feature_item, parent, false))

    override fun getItemCount() = features.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null featureName becomes "", which shows blank and is what onOpen receives.
        // HomeActivity's map has no key matching it, so such a tile opens nothing.
        val name = features[position].featureName.orEmpty()
        holder.tvFeatureName.text = name
        holder.itemView.setOnClickListener { onOpen(name) }
    }
}
