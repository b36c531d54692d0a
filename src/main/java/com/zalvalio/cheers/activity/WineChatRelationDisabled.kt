/*
 * Calls relationdisabled with the target user's code, showing progress for the duration of the
 * request. Only when checkHttpCode accepts the response does it set isRelation to "0" and refresh
 * the popup.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.popup.HomePagePopup

suspend fun WineChatAct.wineChatRelationDisabled(
    t: ListWineRaceUserEntity.DataDTO.ListDTO,
    homeData: ResponseResult<FindSocialHomepageEntity.DataDTO>,homePagePopup:HomePagePopup,bean:ResponseResult<PersonalInfoEntity.DataBean>)
{
    showProgress()
    var body = UserCodeBody()
    body.userCode = t.userCode
    val result = viewModel.relationdisabled(body)
    dismissProgress()
    if( checkHttpCode( result.code,  result.msg)){
        homeData.data!!.isRelation="0"
        // The first argument is true only when the viewer's own userCode equals the target's,
        // meaning the popup is showing the viewer's own page.
        homePagePopup.setInfo(bean.data!!.userCode.equals(t.userCode), homeData.data!!,getEmptyString(bean.data!!.userLevel))
    }
}
