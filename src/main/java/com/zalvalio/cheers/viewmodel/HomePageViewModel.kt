/*
 * Acts as the home page's view model, forwarding identity storage, profile, posts, likes, replies,
 * follow relations, poster creation and file upload to one shared DataRepository. Every network
 * call is a suspend function that moves to the IO dispatcher and passes the repository call
 * through apiCall from BaseViewModel, so callers receive whatever apiCall yields. Only
 * loadIdentity stays on the caller's thread. The upload method prepares its multipart part before
 * switching threads.
 */
package com.zalvalio.cheers.viewmodel

import android.app.Application

import cn.pk.mylibrary.base.BaseViewModel
import cn.pk.mylibrary.entity.ResponseResult

import com.zalvalio.cheers.entity.ContentCodeBody
import com.zalvalio.cheers.entity.ContentReplyBody
import com.zalvalio.cheers.entity.HomepageeditBody
import com.zalvalio.cheers.entity.IdentityEntity
import com.zalvalio.cheers.entity.SocialTimeContentAddBody
import com.zalvalio.cheers.entity.UploadFileEntity
import com.zalvalio.cheers.entity.UserCodeBody
import com.zalvalio.cheers.repositories.DataRepository

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 首页
 */
class HomePageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository comes from the base class's createRepository on first access, and every
     * method reuses it afterwards. Kotlin's default lazy is synchronized, so concurrent first
     * calls still produce a single instance.
     */
    val repository: DataRepository by lazy { createRepository() }

    /**
     * 读取用户身份
     */
    fun loadIdentity(): IdentityEntity? {
        // This read is not moved to the IO dispatcher, so it runs on whichever thread calls it.
        // Callers must handle a null result, which the return type allows.
        return  repository.loadIdentity()
    }

    /**
     * 插入用户身份
     */
    suspend fun insertIdentity(identityEntity: IdentityEntity) = withContext(Dispatchers.IO) {
        // The repository's insert result becomes this function's return value; it is not wrapped
        // in apiCall.
        repository.insertIdentity(identityEntity)
    }

    /**
     * 生成海报
     */
    suspend fun createPoster(qrCodeUrl: String,type: String) = withContext(Dispatchers.IO) {
        // Both arguments are forwarded unchanged, and any failure handling is left to apiCall.
        apiCall {
            repository.createPoster(qrCodeUrl, type)
        }
    }

    /**
     * 获取用户个人信息
     */
    suspend fun personalInfo() = withContext(Dispatchers.IO) {
        apiCall {
            repository.personalInfo()
        }
    }

    /**
     * 首页获取个人信息
     */
    suspend fun findSocialHomepage(userCode: String) = withContext(Dispatchers.IO) {
        apiCall {
            repository.findSocialHomepage(userCode)
        }
    }

    /**
     * 首页修改
     */
    suspend fun homepageedit(body: HomepageeditBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.homepageedit(body)
        }
    }

    /**
     * 上传图片视频
     */
    suspend fun filetoAliyunOSS3(file: File): ResponseResult<UploadFileEntity.DataBean> {
        // 文件表单在切换线程前构建
        val octetStream = "application/octet-stream".toMediaType()
        // asRequestBody reads the file only when the request is written, so the file must still
        // exist until the upload is sent.
        val requestBody = file.asRequestBody(octetStream)
        // The part is sent under the form field "file", with the file's own name as its filename.
        val impFile = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // Only the repository call runs on the IO dispatcher, because building the part reads
        // nothing from disk.
        return withContext(Dispatchers.IO) {
            apiCall {
                repository.filetoAliyunOSS3(impFile)
            }
        }
    }

    /**
     * 发表时刻 时刻新增
     */
    suspend fun socialTimeContentAdd(body: SocialTimeContentAddBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.socialTimeContentAdd(body)
        }
    }

    /**
     * 朋友圈/个人资料点击删除
     */
    suspend fun socialTimeContentremove(body: ContentCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.socialTimeContentremove(body)
        }
    }

    /**
     * 获取朋友圈详情
     */
    suspend fun hisContent(userCode: String,  pageSize: Int, pageNum: Int) = withContext(Dispatchers.IO) {
        apiCall {
            // Arguments are passed positionally, size before number: page 2 with 10 items per page
            // becomes hisContent(code, 10, 2).
            repository.hisContent(userCode, pageSize, pageNum)
        }
    }


    /**
     * 朋友圈/个人资料点赞（列表）
     */
    suspend fun socialTimeContentLikeadd(body: ContentCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            // Liking and unliking use separate calls, so the caller picks one based on the post's
            // current state.
            repository.socialTimeContentLikeadd(body)
        }
    }
    /**
     * 回复
     */
    suspend fun contentReply(body: ContentReplyBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.contentReply(body)
        }
    }

    /**
     * 关注
     */
    suspend fun relationadd(body: UserCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            // Following and unfollowing are separate calls with the same body type.
            repository.relationadd(body)
        }
    }

    /**
     *取消关注
     */
    suspend fun relationdisabled(body: UserCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.relationdisabled(body)
        }
    }


    /**
     * 朋友圈/个人资料取消点赞（列表）
     */
    suspend fun socialTimeContentLikecancelLike(body: ContentCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.socialTimeContentLikecancelLike(body)
        }
    }
    /**
     * 生成关注邀请
     */
    suspend fun scSocialRelationApply(body: UserCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            // This call and addUserRelation take the same UserCodeBody but hit different
            // repository methods.
            repository.scSocialRelationApply(body)
        }
    }
    /**
     * 添加关系
     */
    suspend fun addUserRelation(body: UserCodeBody) = withContext(Dispatchers.IO) {
        apiCall {
            repository.addUserRelation(body)
        }
    }
}
