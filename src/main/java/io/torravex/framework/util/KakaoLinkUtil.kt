/*
 * Wraps the Kakao SDK for sharing to KakaoTalk. A KakaoLink is created lazily and cached for
 * building link messages, while sendMessage posts a text template through KakaoLinkService.
 */
package io.torravex.framework.util

import android.content.Context
import com.kakao.kakaolink.KakaoLink
import com.kakao.kakaolink.KakaoTalkLinkMessageBuilder
import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.LinkObject
import com.kakao.message.template.TextTemplate
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import com.kakao.util.KakaoParameterException
import moka.land.base.log

object KakaoLinkUtil {

    /**
     * Created from the first context passed in and reused by every later call.
     */
    private var kakaoLink: KakaoLink? = null

    @Throws(KakaoParameterException::class)
    private fun getKakaoLink(context: Context): KakaoLink {
        // If KakaoLink.getKakaoLink throws, the field stays null and the next call tries again.
        if (kakaoLink == null)
            kakaoLink = KakaoLink.getKakaoLink(context)

        return kakaoLink!!
    }

    @Throws(KakaoParameterException::class)
    fun createKakaoTalkLinkMessageBuilder(context: Context): KakaoTalkLinkMessageBuilder {
        return getKakaoLink(context).createKakaoTalkLinkMessageBuilder()
    }

    @Throws(KakaoParameterException::class)
    fun sendMessage(linkMessage: String, context: Context) {
        val params = TextTemplate.newBuilder(
            linkMessage,
            LinkObject.newBuilder().setWebUrl("https://developers.kakao.com").setMobileWebUrl("https://developers.kakao.com").build()
        )
            .setButtonTitle("하루하루 실행").build()
        // Success does nothing and failures are only logged, so the caller is never told whether
        // the message was sent.
        KakaoLinkService.getInstance().sendDefault(context, params, object : ResponseCallback<KakaoLinkResponse>() {

            override fun onFailure(errorResult: ErrorResult) {
                log(errorResult.toString())
            }

            override fun onSuccess(result: KakaoLinkResponse) {}
        })
    }
}
