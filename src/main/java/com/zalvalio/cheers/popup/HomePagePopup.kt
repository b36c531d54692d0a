/*
 * Builds a bottom-sliding profile card for a social homepage. onViewCreated looks up every view of
 * popup_home_page once, and setInfo later fills them from a FindSocialHomepageEntity.DataDTO. The
 * card ignores outside taps and has a transparent background, so only the close image dismisses
 * it. setInfo asserts that most views are non-null, so it must run after the content view exists.
 * The getter and setter pairs expose those views to callers, and replacing one through a setter
 * changes where setInfo writes.
 */
package com.zalvalio.cheers.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.pk.mylibrary.util.GlideUtils

import com.zalvalio.cheers.R
import com.zalvalio.cheers.entity.FindSocialHomepageEntity

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class HomePagePopup(context: Context?) : BasePopupWindow(context) {
    @JvmField var lin_info: LinearLayout? = null
    private var iv_vip: ImageView? = null
    private var tvGzDes: TextView? = null
    private var tvFzDes: TextView? = null
    private var tvRalationNums: TextView? = null
    private var tvFanNums: TextView? = null
    private var imageUserHeader: ImageView? = null
    private var tvUserName: TextView? = null
    private var imgSex: ImageView? = null
    private var tvAge: TextView? = null
    @JvmField var tvGz: TextView? = null
    private var tvHomeDes: TextView? = null
    private var lin_ygz: LinearLayout? = null
    @JvmField var fragment_chat: FrameLayout? = null
    @JvmField var tv_ygz: TextView? = null
    @JvmField var tv_userTypeStr: TextView? = null
    @JvmField var layout_label: ConstraintLayout? = null
    // 关注数、粉丝数（别人主页 tv_fws，自己主页 tv_userfws）和自己主页的关注栏
    @JvmField var layout_gz: View? = null
    @JvmField var tv_fws: TextView? = null
    @JvmField var tv_userfws: TextView? = null


    init {
        setOutSideDismiss(false)
        setBackground(cn.pk.mylibrary.R.color.transparent)
    }


    /**
     * Every view reference stays null until onViewCreated runs, so callers that read these earlier
     * get null.
     */
    fun getTvGzDes(): TextView? {
        return tvGzDes
    }

    fun setTvGzDes(tvGzDes: TextView?) {
        this.tvGzDes = tvGzDes
    }

    fun getTvFzDes(): TextView? {
        return tvFzDes
    }

    fun setTvFzDes(tvFzDes: TextView?) {
        this.tvFzDes = tvFzDes
    }

    fun getTvRalationNums(): TextView? {
        return tvRalationNums
    }

    fun setTvRalationNums(tvRalationNums: TextView?) {
        this.tvRalationNums = tvRalationNums
    }

    fun getTvFanNums(): TextView? {
        return tvFanNums
    }

    fun setTvFanNums(tvFanNums: TextView?) {
        this.tvFanNums = tvFanNums
    }

    fun getImageUserHeader(): ImageView? {
        return imageUserHeader
    }

    fun setImageUserHeader(imageUserHeader: ImageView?) {
        this.imageUserHeader = imageUserHeader
    }

    fun getTvUserName(): TextView? {
        return tvUserName
    }

    fun setTvUserName(tvUserName: TextView?) {
        this.tvUserName = tvUserName
    }

    fun getImgSex(): ImageView? {
        return imgSex
    }

    fun setImgSex(imgSex: ImageView?) {
        this.imgSex = imgSex
    }

    fun getTvAge(): TextView? {
        return tvAge
    }

    fun setTvAge(tvAge: TextView?) {
        this.tvAge = tvAge
    }

    fun getTvGz(): TextView? {
        return tvGz
    }

    fun setTvGz(tvGz: TextView?) {
        this.tvGz = tvGz
    }

    fun getTvHomeDes(): TextView? {
        return tvHomeDes
    }

    fun setTvHomeDes(tvHomeDes: TextView?) {
        this.tvHomeDes = tvHomeDes
    }

    fun getLin_info(): LinearLayout? {
        return lin_info
    }

    fun setLin_info(lin_info: LinearLayout?) {
        this.lin_info = lin_info
    }

    fun getIv_vip(): ImageView? {
        return iv_vip
    }

    fun setIv_vip(iv_vip: ImageView?) {
        this.iv_vip = iv_vip
    }

    fun getLin_ygz(): LinearLayout? {
        return lin_ygz
    }

    fun setLin_ygz(lin_ygz: LinearLayout?) {
        this.lin_ygz = lin_ygz
    }

    fun getFragment_chat(): FrameLayout? {
        return fragment_chat
    }

    fun setFragment_chat(fragment_chat: FrameLayout?) {
        this.fragment_chat = fragment_chat
    }

    fun getTv_ygz(): TextView? {
        return tv_ygz
    }

    fun setTv_ygz(tv_ygz: TextView?) {
        this.tv_ygz = tv_ygz
    }

    fun getLayout_label(): ConstraintLayout? {
        return layout_label
    }

    fun setLayout_label(layout_label: ConstraintLayout?) {
        this.layout_label = layout_label
    }

    fun getTv_userTypeStr(): TextView? {
        return tv_userTypeStr
    }

    fun setTv_userTypeStr(tv_userTypeStr: TextView?) {
        this.tv_userTypeStr = tv_userTypeStr
    }


    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_home_page)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        layout_label = contentView.findViewById(R.id.layout_label)
        tv_userTypeStr = contentView.findViewById(R.id.tv_userTypeStr)
        tvGzDes = contentView.findViewById(R.id.tv_gz_des)
        tvFzDes = contentView.findViewById(R.id.tv_fz_des)
        tvRalationNums = contentView.findViewById(R.id.tv_ralationNums)
        tvFanNums = contentView.findViewById(R.id.tv_fanNums)
        imageUserHeader = contentView.findViewById(R.id.image_userHeader)
        tvUserName = contentView.findViewById(R.id.tv_userName)
        imgSex = contentView.findViewById(R.id.img_sex)
        tvAge = contentView.findViewById(R.id.tv_age)
        tvGz = contentView.findViewById(R.id.tv_gz)
        tvHomeDes = contentView.findViewById(R.id.tv_homeDes)
        lin_info = contentView.findViewById(R.id.lin_info)
        iv_vip = contentView.findViewById(R.id.iv_vip)
        lin_ygz = contentView.findViewById(R.id.lin_ygz)
        fragment_chat = contentView.findViewById(R.id.fragment_chat)
        tv_ygz = contentView.findViewById(R.id.tv_ygz)
        layout_gz = contentView.findViewById(R.id.layout_gz)
        tv_fws = contentView.findViewById(R.id.tv_fws)
        tv_userfws = contentView.findViewById(R.id.tv_userfws)
        // image_close is looked up without a null check, so popup_home_page must contain it.
        contentView.findViewById<ImageView>(R.id.image_close)!!.setOnClickListener { dismiss() }
    }
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow();
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss();
    }


    /**
     * ismy picks the wording for the owner or for another person and, at the end, hides both
     * follow controls; userLevel decides whether the vip badge shows.
     */
    fun setInfo(ismy: Boolean, info: FindSocialHomepageEntity.DataDTO, userLevel: String) {
        // The first pair of labels refers to the owner's own follows and fans, the second to
        // another person's.
        if (ismy) {
            tvGzDes!!.text = "我的关注"
            tvFzDes!!.text = "我的粉丝"
        } else {
            tvGzDes!!.text = "TA的关注"
            tvFzDes!!.text = "TA的粉丝"
        }
        // An empty level hides the badge; "2" parses to 2 and shows it, while "1" hides it.
        if (!TextUtils.isEmpty(userLevel) && userLevel.toInt() > 1) {
            iv_vip?.visibility = View.VISIBLE
        } else {
            iv_vip?.visibility = View.GONE
        }
        tvRalationNums!!.text = info.ralationNums.toString()
        tvFanNums!!.text = info.fanNums.toString()
        GlideUtils.loadCircle(context, getEmptyString(info.userPhoto), imageUserHeader)
        tvUserName!!.text = getEmptyString(info.userName)
        // Only "0" and "1" set an icon; any other value leaves the image the view already has, for
        // example one from an earlier setInfo call.
        if ("0" == info.userSex) {
            imgSex!!.setImageResource(R.drawable.ic_nan)
        } else if ("1" == info.userSex) {
            imgSex!!.setImageResource(R.drawable.ic_nv)
        }
        // Age is shown only when it parses to a number above zero; "0" and an empty value both
        // give blank text.
        tvAge!!.text = if (!TextUtils.isEmpty(info.userAge) && info.userAge.toInt() > 0) {
            info.userAge
        } else {
            ""
        }
        // When isRelation is "1", the followed layout lin_ygz shows; any other value shows the
        // follow button with its label and gradient background.
        if ("1" == info.isRelation) {
            lin_ygz?.visibility = View.VISIBLE
            tvGz?.visibility = View.GONE
        } else {
            lin_ygz?.visibility = View.GONE
            tvGz?.visibility = View.VISIBLE
            tvGz!!.text = "+ 关注"
            tvGz!!.setBackgroundResource(R.drawable.gradient_background)
        }
        tvHomeDes!!.text = getEmptyString(info.homeDes)
        // This runs after the relation branch so a self profile hides both controls even when
        // isRelation is "1": that branch first shows lin_ygz, and this step then hides it.
        if (ismy) {
            lin_ygz?.visibility = View.GONE
            tvGz?.visibility = View.GONE
        }
    }

    /**
     * Turns null or empty input into an empty string so setText and the image loader get a
     * non-null value; any other string is returned unchanged.
     */
    fun getEmptyString(str: String?): String {
        return if (TextUtils.isEmpty(str)) {
            ""
        } else {
            str!!
        }
    }



    // BasePopup 3 takes the content view through setContentView; this runs after every field above.
    init {
        setContentView(onCreateContentView())
    }
}
