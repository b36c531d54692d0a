/*
 * Calls relationadd with the target user's code, showing progress for the duration of the request.
 * Only when checkHttpCode accepts the response does it set isRelation to "1" and refresh the
 * popup.
 */
package com.zalvalio.cheers.activity

import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.FindSocialHomepageEntity
import com.zalvalio.cheers.entity.ListWineRaceUserEntity
import com.zalvalio.cheers.entity.PersonalInfoEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.popup.HomePagePopup

suspend fun WineChatAct.wineChatRelationAdd(
    t: ListWineRaceUserEntity.DataDTO.ListDTO,
    homeData: ResponseResult<FindSocialHomepageEntity.DataDTO>,homePagePopup:HomePagePopup,bean:ResponseResult<PersonalInfoEntity.DataBean>)
{
    showProgress()
    val body = UserCodeBody()
    body.userCode = t.userCode
    val result = viewModel.relationadd(body)
    dismissProgress()
    if( checkHttpCode( result.code,  result.msg)){
        homeData.data!!.isRelation="1"
        // The refresh passes whether the target is the viewer, the updated homepage data and the
        // viewer's level as a non-empty string.
        homePagePopup.setInfo(bean.data!!.userCode.equals(t.userCode), homeData.data!!,getEmptyString(bean.data!!.userLevel))
    }
}
