/*
 * Turns a Glide image load into an AMap marker. Whichever callback fires, the order description is
 * written into the marker layout view, that view is rendered as the marker icon, and the marker is
 * added to the activity's map. The MarkerOptions sit in a shared Ref.ObjectRef, so the caller's
 * options object is changed in place.
 */
package com.zalvalio.cheers.activity

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zalvalio.cheers.R

import kotlin.jvm.internal.Ref

class MarkerRequestListener(
    private val view: View,
    private val orderDes: String,
    private val markerOption: Ref.ObjectRef<MarkerOptions>,
    private val latitude: String?,
    private val longitude: String?,
    private val orderCode: String,
    private val act: FindWineAct,
    private val image: ImageView
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ):  Boolean {
        view.findViewById<TextView>(R.id.tv_name)!!.text = orderDes
        markerOption.element.position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
        // fromView takes a bitmap snapshot of the view, so tv_name must already be set; later
        // edits to view do not reach the marker.
        markerOption.element.icon(BitmapDescriptorFactory.fromView(view))
        markerOption.element.snippet(orderCode)
        markerOption.element.zIndex(act.index.toFloat())
        markerOption.element.anchor(0.5f, 0.5f)
        act.aMap?.addMarker(markerOption.element)
        Log.i("test15", "false")
        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // 当资源成功加载完成时，可以在这里处理图片加载完成的操作，比如更新UI什么的
        image.setImageDrawable(resource)
        view.findViewById<TextView>(R.id.tv_name)!!.text = orderDes
        markerOption.element.position(LatLng(latitude!!.toDouble(), longitude!!.toDouble()))
        markerOption.element.anchor(0.5f, 0.5f)
        markerOption.element.icon(BitmapDescriptorFactory.fromView(view))
        markerOption.element.snippet(orderCode)
        markerOption.element.zIndex(act.index.toFloat())
        act.aMap?.addMarker(markerOption.element)
        // 返回true表示已处理结果，不需要Glide继续处理，返回false则顺利交由Glide
        return true
    }
}
