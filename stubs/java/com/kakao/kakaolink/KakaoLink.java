// Stand-in for the Kakao SDK v1 KakaoLink (not served; KakaoTalk is not installed here): hands out the
// message builder.
package com.kakao.kakaolink;

import android.content.Context;

import com.kakao.util.KakaoParameterException;

public class KakaoLink {

    private KakaoLink() {
    }

    public static KakaoLink getKakaoLink(Context context) throws KakaoParameterException {
        return new KakaoLink();
    }

    public KakaoTalkLinkMessageBuilder createKakaoTalkLinkMessageBuilder() {
        return new KakaoTalkLinkMessageBuilder();
    }
}
